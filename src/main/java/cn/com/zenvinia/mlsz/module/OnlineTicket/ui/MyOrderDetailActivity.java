/*
 * Shows an order-detail screen by reusing the ticket detail item layout. It reveals the divider,
 * time and count views, hides the item's inner row and recolours the title. It then writes a QR
 * code for a fixed string into the QR cache directory, creating the directory first. The image is
 * loaded from that file only if saveQrCode reports success. The phone and refund buttons only show
 * short notices.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.image.ImageLoader;
import cn.com.zenvinia.library.utils.QrCodeUtils;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.event.CachePaths;

import java.io.File;

public class MyOrderDetailActivity extends AppBaseActivity implements View.OnClickListener {
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private ImageView qrCodeImage;
    private TextView titleText;
    private TextView timeText;
    private TextView ticketNumText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders_detail);
        setTitle("订单详情");
        setBackButtonShow(new MyOrderDetailFinishListener(this));
        findViewById(R.id.id_id_layout_ticket_detail_item_title_divider).setVisibility(View.VISIBLE);
        findViewById(R.id.id_layout_ticket_detail_item_ll).setVisibility(View.GONE);
        titleText = (TextView) findViewById(R.id.id_layout_ticket_detail_item_title);
        titleText.setTextColor(getResources().getColor(R.color.C1));
        timeText = (TextView) findViewById(R.id.id_layout_ticket_detail_item_time);
        timeText.setVisibility(View.VISIBLE);
        ticketNumText = (TextView) findViewById(R.id.id_layout_ticket_detail_item_ticket_num_value);
        ticketNumText.setVisibility(View.VISIBLE);
        qrCodeImage = (ImageView) findViewById(R.id.id_activity_my_orders_detail_qrCode_img);
        findViewById(R.id.id_activity_my_orders_detail_fpl_phone).setOnClickListener(this);
        findViewById(R.id.id_activity_my_orders_detail_fpl_refund).setOnClickListener(this);
        // The directory is created before saveQrCode writes into it. The return value of mkdirs is
        // not checked.
        File dir = new File(CachePaths.getQrCodePhotoDir());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The same file path is built twice, once for writing and once for loading. A change to
        // one must be copied to the other, or the loader reads a different file.
        if (QrCodeUtils.saveQrCode("12306", CachePaths.getQrCodePhotoDir() + "/12306.jpg")) {
            imageLoader.load(qrCodeImage, CachePaths.getQrCodePhotoDir() + "/12306.jpg");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_activity_my_orders_detail_fpl_phone:
                showNotifyMessage("phone...");
                break;
            case R.id.id_activity_my_orders_detail_fpl_refund:
                showNotifyMessage("refund...");
                break;
        }
    }
}
