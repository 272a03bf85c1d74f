/*
 * Sends discovery-module POST requests and turns their JSON answers into typed data. Each request
 * method sets a weak callback, a task code and an endpoint URL on a request object and hands it to
 * sendPostRequest. handleResult, overridden from BaseService, picks a fastjson type reference by
 * result.code and parses the body of valid results. It writes the bean's code, msg and data into
 * retryCount, message and tag. Codes that share an answer type share a branch, and code 816 also
 * turns the park list into map marker items.
 */
package cn.com.zenvinia.mlsz.module.Discovery.request;

import android.os.Bundle;
import android.util.Log;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.library.base.BaseService;
import cn.com.zenvinia.library.base.BusinessResultListener;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.LazyHolder;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.mlsz.module.Discovery.model.CityParkMapItem;
import cn.com.zenvinia.mlsz.module.Discovery.request2.AdviceCommentListRequest;
import cn.com.zenvinia.mlsz.module.Discovery.request2.AdviceListRequest;
import cn.com.zenvinia.mlsz.module.Discovery.request2.AnnounceListRequest;
import cn.com.zenvinia.mlsz.module.Discovery.request2.MessageListRequest;
import cn.com.zenvinia.mlsz.module.Discovery.request2.NoticeCommentRequest;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$ParkMapListAns;

import com.alibaba.fastjson.JSON;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DiscoveryApi extends BaseService {


	private static final String LOG_TAG = DiscoveryApi.class.getSimpleName();
	/**
	 * The holder's get creates the instance through DiscoveryFactory.create, which uses the byte
	 * constructor.
	 */
	private static LazyHolder<DiscoveryApi, Void> factory =new DiscoveryFactory();
	/**
	 * Checked before the switch: a result whose code equals this value is parsed as green road map
	 * data, whatever the switch would do with that code.
	 */
	private int cacheCode;

    /**
     * Package-private entry point for DiscoveryFactory, since the no-argument constructor is
     * private; the byte value is ignored.
     */
    DiscoveryApi(byte b) {
        this();
    }

    /**
     * Returns what factory.get yields; no constructor is public, so this is the way in from other
     * packages.
     */
    public static DiscoveryApi getInstance() {
    	return factory.get();
    }

	/**
	 * 消息列表
	 */
	public final void getMessageList(String deviceNo,BusinessResultListener callback){
		MessageListRequest request = new MessageListRequest(deviceNo);
		request.callback = new WeakReference<BusinessResultListener>(callback);
		// Both a task code and a DB task code are set; codes 822, 823 and 824 all parse with
		// WxMessageMoreTypeReference in handleResult.
		request.taskId = 824;
		request.dbTaskId = 822;
		request.url = ServerConfig.apiBaseUrl + "wx/getMessageList";
		sendPostRequest(request);
	}
	
	/**
	 * 获得公告评论列表
	 */
	public final void getNoticeComment(String deviceNo,String pageFlag,BusinessResultListener callback){
		NoticeCommentRequest request = new NoticeCommentRequest(deviceNo,pageFlag);
		request.callback = new WeakReference<BusinessResultListener>(callback);
		// Answers with 810 share the NoticeCommentTypeRef branch with 818.
		request.dbTaskId = 810;
		request.url = ServerConfig.apiBaseUrl + "compublicity/getNoticeComment";
		sendPostRequest(request);
	}

	/**
	 * 获得建言评论列表
	 */
	public final void loadCommentList(String adviceId,String pageFlag,BusinessResultListener callback){
		AdviceCommentListRequest request = new AdviceCommentListRequest(adviceId,pageFlag);
		request.callback = new WeakReference<BusinessResultListener>(callback);
		// Answers with 814 parse like 817, through AdviceCommentListTypeRef.
		request.dbTaskId = 814;
		request.url = ServerConfig.apiBaseUrl + "comadvice/adviceCommentList";
		sendPostRequest(request);
	}

	/**
	 * 获取公告列表
	 */
	public final void getNoticeList(String pageFlag,BusinessResultListener callback){
		AnnounceListRequest request = new AnnounceListRequest(pageFlag);
		request.callback = new WeakReference<BusinessResultListener>(callback);
		// 803 is the first page; the next pages come back under 804.
		request.dbTaskId = 803;
		request.url = ServerConfig.apiBaseUrl + "compublicity/noticeList";
		sendPostRequest(request);
	}

	/**
	 * 规划建言列表
	 */
	public final void getAdviceList(String pageFlag,BusinessResultListener callback){
		AdviceListRequest request = new AdviceListRequest(pageFlag);
		request.callback = new WeakReference<BusinessResultListener>(callback);
		// 806 is the first page; the next pages come back under 807.
		request.dbTaskId = 806;
		request.url = ServerConfig.apiBaseUrl + "comadvice/adviceList";
		sendPostRequest(request);
	}
    private DiscoveryApi() {
        super();
    }



	@Override
	protected final void handleResult(ResponseResult result) {
		// A null result is ignored, and for every code an invalid result keeps its body unparsed
		// and its fields unchanged.
		if (result != null) {
			int type = result.code;
			if (type == cacheCode) {
				if (result.isValid()) {
					String json = result.body;
					Log.i(LOG_TAG,"json======db===="+json);
						// A new type reference is made for each call; its generic superclass, not
						// the instance, tells fastjson the target type.
						BaseResultBean resultBean = JSON.parseObject(json,
								new GreenRoadMapTypeRef(this));
						// The bean's code is stored in retryCount, its msg in message and its data
						// in tag; the branches below repeat this with their own type reference.
						result.retryCount = resultBean.code;
						result.message = resultBean.msg;
						result.tag = resultBean.data;

				}

			} else {
				switch (type) {
					case 801:
					case 802:
						if (result.isValid()) {
							BaseResultBean resultBean = JSON.parseObject(result.body,
									new DiscoverTypeReference(this));
							result.retryCount = resultBean.code;
							result.message = resultBean.msg;
							result.tag = resultBean.data;
						}
						break;
					// 获取公告数据
					case 803:
					case 804:
						if (result.isValid()) {
							BaseResultBean resultBean = JSON.parseObject(result.body,
									new NoticeTypeReference(this));
							result.retryCount = resultBean.code;
							result.message = resultBean.msg;
							result.tag = resultBean.data;
						}
						break;
					// 获取绿道列表
					case 805:
					case 820:
						if (result.isValid()) {
							BaseResultBean resultBean = JSON.parseObject(result.body,
									new GreenRoadListTypeReference(this));
							result.retryCount = resultBean.code;
							result.message = resultBean.msg;
							result.tag = resultBean.data;
						}
						break;
					// 规划建言列表
					case 806:
					case 807: {
						if (result.isValid()) {
							BaseResultBean resultBean = JSON.parseObject(result.body,
									new AdviceListTypeReference(this));
							result.retryCount = resultBean.code;
							result.message = resultBean.msg;
							result.tag = resultBean.data;
						}
						break;
					}
					// 得到绿色发布详情
					case 808:
						if (result.isValid()) {
							BaseResultBean resultBean = JSON.parseObject(result.body,
									new NoticeDetailTypeReference(this));
							result.retryCount = resultBean.code;
							result.message = resultBean.msg;
							result.tag = resultBean.data;
						}
						break;
					// 获得地图数据
					case 809:
						if (result.isValid()) {
							BaseResultBean resultBean = JSON.parseObject(result.body,
									new GreenRoadMapDataListTypeReference(this));
							result.retryCount = resultBean.code;
							result.message = resultBean.msg;
							result.tag = resultBean.data;
						}
						break;
					//得到公告评论
					case  810:
					case  818:
						if (result.isValid()) {
							BaseResultBean resultBean = JSON.parseObject(result.body,
									new NoticeCommentTypeRef(this));
							result.retryCount = resultBean.code;
							result.message = resultBean.msg;
							result.tag = resultBean.data;
						}
						break;
					//发表公告评论
					case  811:
						if (result.isValid()) {
							BaseResultBean resultBean = JSON.parseObject(result.body,
									new AddNoticeCommentTypeRef(this));
							result.retryCount = resultBean.code;
							result.message = resultBean.msg;
							result.tag = resultBean.data;
						}
						break;
					//点赞 和踩
					case  812:
						if (result.isValid()) {
							BaseResultBean resultBean = JSON.parseObject(result.body,
									new DoAdviceTypeRef(this));
							result.retryCount = resultBean.code;
							result.message = resultBean.msg;
							result.tag = resultBean.data;
						}

						break;

					//规划建言>>详情
					case  813:
						if (result.isValid()) {
							BaseResultBean resultBean = JSON.parseObject(result.body,
									new AdviceDetailTypeRef(this));
							result.retryCount = resultBean.code;
							result.message = resultBean.msg;
							result.tag = resultBean.data;
						}
						break;
					//规划建言>>评论列表
					case  814:
					case  817:
						if (result.isValid()) {
							BaseResultBean resultBean = JSON.parseObject(result.body,
									new AdviceCommentListTypeRef(this));
							result.retryCount = resultBean.code;
							result.message = resultBean.msg;
							result.tag = resultBean.data;
						}
						break;
					//规划建言>>详情(网络)>>添加评论到指定建言
					case  815:
						if (result.isValid()) {
							BaseResultBean resultBean = JSON.parseObject(result.body,
									new DoAdviceCommentTypeRef(this));
							result.retryCount = resultBean.code;
							result.message = resultBean.msg;
							result.tag = resultBean.data;
						}
						break;
					//停车场
					case  816:
						if (result.isValid()) {
							BaseResultBean resultBean = JSON.parseObject(result.body,
									new ParkMapTypeRef(this));
							result.retryCount = resultBean.code;
							result.message = resultBean.msg;
							// The cast is unchecked, but ParkMapTypeRef told fastjson to build
							// data as a list of CloudDiscover$ParkMapListAns.
							List<CloudDiscover$ParkMapListAns> data = (List<CloudDiscover$ParkMapListAns>) resultBean.data;
							// Built even when data is null, so the tag becomes an empty list in
							// that case; null entries are skipped.
							List<CityParkMapItem> items = new ArrayList<CityParkMapItem>();
							if(data!=null){
								for (CloudDiscover$ParkMapListAns bean : data) {
									if(bean != null){
										MarkerOptions options = new MarkerOptions();
										CityParkMapItem item = new CityParkMapItem();
										// baiduy becomes the latitude and baidux the longitude. An
										// entry with a null or non-numeric value is skipped.
										LatLng pos;
										// Parsing comes before the item is filled, so a bad entry
										// is dropped without a half-built item reaching the list.
										try {
											pos = new LatLng(Double.parseDouble(bean.getBaiduy()),
													Double.parseDouble(bean.getBaidux()));
										} catch (NullPointerException | NumberFormatException e) {
											continue;
										}
										options.position(pos);
										// Name, address and description travel in the item's
										// bundle under "info" as a serializable CityParkItemInfo.
										Bundle b = new Bundle();
										CityParkMapItem.CityParkItemInfo info = new CityParkMapItem.CityParkItemInfo();
										info.setName(bean.getName());
										info.setAddress(bean.getAddress());
										info.setDesc(bean.getDescription());
										b.putSerializable("info", info);
										item.setBundle(b);
										item.setOptions(options);
										items.add(item);
									}

								}
							}

							// Replaces the raw server list, so listeners for 816 get
							// CityParkMapItem objects. For example, three entries where one has a
							// non-numeric baidux give two items.
							result.tag =  items;
						}
						break;

					//得到微信消息
					case  822:
					case  823:
					case  824:
						if (result.isValid()) {
							BaseResultBean resultBean = JSON.parseObject(result.body,
									new WxMessageMoreTypeReference(this));
							result.retryCount = resultBean.code;
							result.message = resultBean.msg;
							result.tag = resultBean.data;
						}
						break;

					// Unknown codes pass through with their body unparsed.
					default:
						break;
				}
			}

		}

	}



}
