/*
 * Shows practice videos grouped under headings, with pull-to-refresh; the groups are fetched from
 * the server by apply type and software type. initData builds the outer grid adapter and then
 * starts requestDate. The response fills listPrectice, rebuildItems wraps each group into items,
 * and each outer row draws its group with its own inner two-column grid of video tiles. Tapping a
 * tile's image reports the play by video id, then opens PlayVideoActivity if the user is logged in
 * and shows the login dialog if not. The request callbacks, both adapters and the span lookup
 * share items and listPrectice.
 */
package com.dalvalia.onemsoffice.fragment.main2Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.PlayVideoActivity;
import com.dalvalia.onemsoffice.adapter.BaseRecyclerAdapter;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.base.BaseFragment;
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.model.ListMultipleEntity;
import com.dalvalia.onemsoffice.model.PracticeVideo;
import com.dalvalia.onemsoffice.model.PracticeVideoVo;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.utils.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api2.ApiUrls;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewPublicFragment extends BaseFragment {

	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.recycleView)
	RecyclerView recycleView;
	

    /**
     * This is the backing list of the outer adapter, and the span lookup reads the same list. It
     * is therefore cleared and refilled in place, never replaced.
     */
    private ArrayList<ListMultipleEntity<PracticeVideoVo>>				items		= new ArrayList();
    private ListMultipleAdapter adapter;
    private ArrayList<String> 		  titles				= new ArrayList();
    private BaseRecyclerAdapter<PracticeVideo> adapter2;
    /**
     * Holds the latest groups from the server and is emptied before each successful response is
     * copied in.
     */
    private List<PracticeVideoVo>          listPrectice     = new ArrayList<>();
    private LoginDialog loginDialog;
	@Override
	public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		View view = layoutInflater.inflate(R.layout.main_fragment2_shicaopeixun_class, viewGroup, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void initData() {
		titles.clear();
		
		
		// initViews has to run first, because rebuildItems, reached from the request callback,
		// calls notifyDataSetChanged on the adapter created there.
		initViews();
		requestDate();
	}
	
	
	
	private void requestDate() {
		Map<String, Object> params = new HashMap<>();
		params.put("applyType", getApplyType());
		params.put("softwareType",getSoftwareType());

		// The request runs on an io thread and its callbacks arrive on the main thread, where
		// changing the views and the shared lists is allowed.
		BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.publicUrl).getSzUrls(params).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<ArrayList<PracticeVideoVo>>(getActivity()) {
					@Override public void onSuccess(BaseResponse<ArrayList<PracticeVideoVo>> model) {

						// A null model keeps the previous groups on screen. A model whose data is
						// null clears them, so the list ends up empty.
						if(model!=null) {
							listPrectice.clear();
							List<PracticeVideoVo> list = model.getData();
							if(list != null) {
								listPrectice.addAll(list);
							}
						}

						rebuildItems();

						// Every callback finishes the refresh, so the header stops after a pull
						// whether the request succeeds, returns an error code or fails.
						refreshLayout.finishRefresh(true);
					}

					@Override public void onCodeError(String msg) {
						refreshLayout.finishRefresh(true);
					}

					@Override public void onFailure(Throwable e,String errorMsg) throws Exception {
						refreshLayout.finishRefresh(true);
					}
				});
	}

	private void rebuildItems() {
		refreshLayout.finishRefresh();
		items.clear();
		
		for(int i = 0;i < listPrectice.size();i++){
			// Each group becomes one outer row. Every entry is built with the same constructor
			// values, and its index records the group's position in listPrectice.
			ListMultipleEntity<PracticeVideoVo> bean = new ListMultipleEntity<>(2,6);
			bean.setIndex(i);
			bean.setObject(listPrectice.get(i));
			items.add(bean);
		}

		adapter.notifyDataSetChanged();
	}

	protected void initViews() {
		loginDialog = new LoginDialog(requireContext());
		adapter = new ListMultipleAdapter(items);
		// The outer grid has 6 columns and takes each row's span from its entity. A row reporting
		// 6 fills a whole line, and two rows reporting 3 sit side by side.
		GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),6);
		recycleView.setLayoutManager(layoutManager);
		adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
			@Override
			public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {

				return items.get(position).getSpanSize();
			}
		});
		recycleView.setAdapter(adapter);


		refreshLayout.setRefreshHeader(getRefreshHeader());
		refreshLayout.setEnableLoadMore(false);
		// A pull reloads every group. Load-more is off, so pulling is the only way to fetch again.
		refreshLayout.setOnRefreshListener(refreshLayout -> {
		
			titles.clear();
			requestDate();
		});
	   
	}

	/**
	 * The outer adapter registers a single view type, 2, drawn with item_practice_video2, and
	 * convert fills rows of that type through convertSubject.
	 */
	private class ListMultipleAdapter extends BaseMultiItemQuickAdapter<ListMultipleEntity<PracticeVideoVo>, BaseViewHolder> {

		public ListMultipleAdapter(List<ListMultipleEntity<PracticeVideoVo>> data) {
			super(data);
			addItemType(2, R.layout.item_practice_video2);
		}

		@Override protected void convert(@NonNull BaseViewHolder helper,ListMultipleEntity<PracticeVideoVo> item) {
			switch (helper.getItemViewType()) {
				case 2:
					convertSubject(helper,item);
					break;
			}
		}


		@Override public int getItemCount() {
			return super.getItemCount();
		}
	}

	/**
	 * Fills one group row: tvName gets the heading, and the row's own RecyclerView gets a new
	 * inner adapter over the group's videos in a 2-column grid. A new adapter is created each time
	 * a row is bound, so a recycled row shows only the current group's videos.
	 */
	private void convertSubject(final BaseViewHolder helper, ListMultipleEntity<PracticeVideoVo> itemBean) {
		RecyclerView listSubjectDetail = helper.getView(R.id.listSubjectDetail);
		TextView tvName = helper.getView(R.id.tvName);
		PracticeVideoVo item = (PracticeVideoVo) itemBean.getObject();

		tvName.setText(item.getName());
		List<PracticeVideo> list = item.getPracticeVideoList();
		adapter2 = new BaseRecyclerAdapter<PracticeVideo>(getActivity(),list,R.layout.item_kaoshi_shicaopeixun2) {

			@Override
			protected BaseViewHolder2 createViewHolder(View view,int viewType) {
				return new ContentViewHolder(view);
			}

			@Override public void bindViewHolder(RecyclerView.ViewHolder holder,int position,PracticeVideo entity) {
				ContentViewHolder viewHolder = (ContentViewHolder) holder;
				ImageLoader.loadImage(NewPublicFragment.this.getActivity(),entity.getImgUrl(),viewHolder.ivKaoshiShicaoPeixun2KaoshishipinImg);
				viewHolder.tvKaoshiShicaoPeixun2KaoshishipinTitle.setText(entity.getName());
				// The learner count gets a fixed suffix, for example a getNum() of 12 becomes
				// "12人已学习".
				viewHolder.tvKaoshiShicaoPeixun2KaoshishipinNumber.setText(entity.getNum()+"人已学习");
				viewHolder.ivKaoshiShicaoPeixun2KaoshishipinImg.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) {
						// The play is reported before the login check, so logged-out taps are
						// counted too.
						reportVideoPlay(entity.getId());
						if(isLogin()){
							// Passes the video's name, its video URL and its full-screen flag
							// under the keys title, url and isAsc.
							Bundle bundle = new Bundle();
							bundle.putString("title",entity.getName());
							bundle.putString("url",entity.getVideoUrl());
							bundle.putInt("isAsc", entity.getIsFullScreen());
							openActivity(PlayVideoActivity.class,bundle);
						}else{
							AppUtils.showLoginDialog(loginDialog, requireActivity());
						}
					}
				});
			}
		};

		LinearLayoutManager layoutManager = new GridLayoutManager(getActivity(),2);
		layoutManager.setReverseLayout(false);
		listSubjectDetail.setLayoutManager(layoutManager);
		listSubjectDetail.setAdapter(adapter2);
	}

	/**
	 * Holds the image, title and count views of one video tile. ButterKnife fills the three fields
	 * from the tile view when the holder is constructed.
	 */
	static class ContentViewHolder extends BaseViewHolder2 {
		@BindView(R.id.ivKaoshiShicaoPeixun2KaoshishipinImg)
		ImageView ivKaoshiShicaoPeixun2KaoshishipinImg;
		@BindView(R.id.tvKaoshiShicaoPeixun2KaoshishipinNumber)
		TextView  tvKaoshiShicaoPeixun2KaoshishipinNumber;
		@BindView(R.id.tvKaoshiShicaoPeixun2KaoshishipinTitle)
		TextView  tvKaoshiShicaoPeixun2KaoshishipinTitle;


		ContentViewHolder(View view) {
			super(view);
			ButterKnife.bind(this,itemView);
		}
	}

	/**
	 * Sends the video id to the server as a play report. Every callback ignores the answer, so a
	 * failed report has no visible effect and does not block opening the video.
	 */
	private void reportVideoPlay(int id){
		Map<String, Object> params = new HashMap<>();
		params.put("id",id);
		BaseRequest.getInstance(requireContext()).getApiService(ApiUrls.publicUrl)
				.updateVideoSize(params).subscribeOn(Schedulers.io()).observeOn(
						AndroidSchedulers.mainThread()).subscribe(new BaseObserver<String>(requireContext()) {
			@Override public void onSuccess(BaseResponse<String> model){

			}

			@Override
			public void onNext(BaseResponse<String> stringBaseResponse) {
				super.onNext(stringBaseResponse);
			}

			@Override public void onCodeError(String msg){

			}

			@Override public void onFailure(Throwable e,String errorMsg) throws Exception{

			}
		});

	}
}
