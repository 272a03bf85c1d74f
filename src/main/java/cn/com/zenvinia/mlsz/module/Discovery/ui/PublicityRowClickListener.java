package cn.com.zenvinia.mlsz.module.Discovery.ui;

import android.content.Intent;
import android.view.View;

/**
 * A tap on a notice or advice row opens its detail screen, which reads the id from "ID".
 */
final class PublicityRowClickListener implements View.OnClickListener {
    final Class<?> detailClass;
    final String id;

    PublicityRowClickListener(Class<?> detailClass, String id) {
        this.detailClass = detailClass;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), detailClass);
        intent.putExtra("ID", id);
        v.getContext().startActivity(intent);
    }
}
