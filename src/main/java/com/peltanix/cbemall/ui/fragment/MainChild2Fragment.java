/*
 * Shows a titled screen with two header images and a paged course list that supports pull to
 * refresh and load more. When the fragment becomes visible, or the user pulls to refresh, page is
 * reset to 1 and both requests are fired. Each response is parsed with Gson and, on a success
 * code, handed to showPics or showCourses, which are also EventBus subscribers while the fragment
 * is resumed. showCourses fills list for the adapter and records totalPage, which onLoadMore
 * compares with page before asking for the next page.
 */
package com.peltanix.cbemall.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.net.Api;
import com.peltanix.cbemall.net.HttpResponse;
import com.peltanix.cbemall.net.MyOkHttpUtils;
import com.peltanix.cbemall.ui.activity.KanStudyActivity;
import com.peltanix.cbemall.ui.activity.WebViewActivity;
import com.peltanix.cbemall.ui.activity.bean.CourseListBean;
import com.peltanix.cbemall.ui.activity.bean.PicBean;
import com.peltanix.cbemall.ui.fragment.adapter.MainChild2FragmentAdapter1;
import com.peltanix.commonly.base.BaseFragment;
import com.peltanix.commonly.utils.JsonUtils;
import com.peltanix.commonly.utils.StatusBarUtils;
import com.peltanix.commonly.utils.ViewUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainChild2Fragment extends BaseFragment implements OnRefreshLoadMoreListener {

    /**
     * These fields are filled by MainChild2Fragment_ViewBinding and set back to null by its
     * unbind, which is why some handlers below test them for null.
     */
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.backWithText)
    TextView backWithText;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.customCenterTabView)
    LinearLayout customCenterTabView;
    @BindView(R.id.rightWithIcon)
    TextView rightWithIcon;

    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;

    @BindView(R.id.my_recycler)
    RecyclerView myRecycler;
    /**
     * Created in doWork, so it stays null until the view has been set up.
     */
    MainChild2FragmentAdapter1 adapter1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Handed to the adapter once and then changed in place. The item click reads it by position,
     * so it must stay in step with what the adapter shows.
     */
    List<CourseListBean.DataBean.ListBean> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_child2;
    }

    /**
     * Runs after binding. It sets the title, gives the list a vertical layout, makes this fragment
     * both the refresh and the load more listener, and attaches the adapter over list.
     */
    @Override
    protected void doWork(View rootView) {
        initTitle();
        myRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter1 = new MainChild2FragmentAdapter1(list);
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The first argument is fixed at 1 and the third is empty; only the bid of the
                // tapped course changes.
                WebViewActivity.start(1, list.get(position).getBid(), "");
            }
        });
        myRecycler.setAdapter(adapter1);
    }

    @Subscribe
    public void showPics(PicBean.DataBean bean) {
        // iv1 is null before binding and after unbind, so an event that arrives then is dropped
        // instead of loading into a missing view.
        if (iv1 == null) {
            return;
        }
        ViewUtils.loadImage(getActivity(), bean.getPic(), iv1);
        ViewUtils.loadImage(getActivity(), bean.getPic_video(), iv2);
    }

    @Subscribe
    public void showCourses(CourseListBean.DataBean bean) {
        // Uses the same guard as showPics, keyed on refreshLayout because that view is used below.
        if (refreshLayout == null) {
            return;
        }
        List<CourseListBean.DataBean.ListBean> temp = bean.getList();
        // On page 1 the old items are replaced, and on later pages the new items are appended.
        // page must therefore already hold the number of the page this response belongs to.
        if (page == 1) {
            list.clear();
        }
        list.addAll(temp);
        // bean.getPage() is stored as the total page count before the check, and onLoadMore
        // compares it against page. Load more is off on the last page and on again otherwise.
        totalPage = bean.getPage();
        if (page == totalPage) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        adapter1.notifyDataSetChanged();
    }

    private void initTitle() {
        setStatusBar(statusBar);
        title.setText("商学院");
    }

    // 决定Fragment什么时候展示/ 隐藏
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // 懒加载：界面出现时再请求数据
            if (getActivity() != null) {
                StatusBarUtils.setLightStatusBar(getActivity(), true);
                // Both requests fire every time the fragment becomes visible, and the list starts
                // again at page 1 when the user comes back to it.
                page = 1;
                requestPics();
                requestCourses();
            }
        }
    }

    //顶部两张图片
    public void requestPics() {
        // No parameters are sent. Both callbacks stop the refresh and load more indicators
        // whatever started the request, because a pull to refresh also waits on this call.
        MyOkHttpUtils.postOkHttp(getActivity(), Api.PIC, new HashMap<String, String>(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // onError and onResponse use refreshLayout without a null check: a reply that
                // arrives after the screen is gone (unbound) is dropped by MyOkHttpUtils.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onResponse(String response, int id) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A reply that cannot be parsed yields null and a generic toast. A parsed reply
                // with any other code shows the server's message and leaves the images unchanged.
                PicBean result = JsonUtils.parseByGson(response, PicBean.class);
                if (result != null) {
                    if (HttpResponse.SUCCESS.equals(result.getCode())) {
                        PicBean.DataBean dataBean = result.getData();
                        showPics(dataBean);
                    } else {
                        showToast(result.getMsg());
                    }
                } else {
                    showToast("获取失败");
                }
            }
        });
    }

    //课程列表
    int page = 1;
    /**
     * page is the page last requested, and totalPage is the count from the latest course reply.
     * Both start at 1, so onLoadMore makes no request until a reply sets totalPage higher.
     */
    int totalPage = 1;

    public void requestCourses() {
        // The current page is sent as a string; for example, page 2 goes out as "2".
        Map<String, String> map = MyOkHttpUtils.getMap("page", page + "");
        MyOkHttpUtils.postOkHttp(getActivity(), Api.COURSE, map, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        CourseListBean result = JsonUtils.parseByGson(response, CourseListBean.class);
                        if (result != null) {
                            // Only a success code reaches showCourses, so a failed reply leaves
                            // list and totalPage as they were.
                            if (HttpResponse.SUCCESS.equals(result.getCode())) {
                                CourseListBean.DataBean dataBean = result.getData();
                                showCourses(dataBean);
                            } else {
                                showToast(result.getMsg());
                            }
                        } else {
                            showToast("获取失败");
                        }
                    }
                }

        );
    }

    /**
     * Both header images share this handler, and the view id picks the index passed to
     * KanStudyActivity: 0 for the first image, 1 for the second.
     */
    @OnClick({R.id.iv_1, R.id.iv_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_1:
                KanStudyActivity.start(0);
                break;
            case R.id.iv_2:
                KanStudyActivity.start(1);
                break;
            default:
                break;
        }
    }

    /**
     * refreshLayout here is the parameter, not the field. Example with totalPage 3: pulls at page
     * 1 and at page 2 raise page to 2 and then 3 and request each one; a pull at page 3 only stops
     * the indicator.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (page == totalPage) {
            refreshLayout.finishLoadMore();
        } else {
            page++;
            requestCourses();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The page is reset before the requests, so showCourses clears the list when the page 1
        // response arrives.
        page = 1;
        requestPics();
        requestCourses();
    }

    /**
     * The subscriber is registered only while the fragment is resumed, so events posted while it
     * is paused are not delivered here. The isRegistered check avoids a second registration, which
     * EventBus rejects with an exception.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Pairs with onResume; the check keeps unregister from running when registration never
     * happened.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
