/*
 * Lists the restaurant's reviews in a vertical list, fetched fifteen per page, and lets the user
 * add a comment to a review. onCreateView binds the views, requests page 1 and installs an
 * EndLessScrollListener whose onLoadMore requests the next page. getReviewRatingList merges each
 * reply into reviewList and either builds the ReviewRatingAdapter or passes it the updated list.
 * The adapter calls OnAddListener, which posts the comment and, on success, reloads page 1 so the
 * new comment appears. The size of each reply decides what updateLoading is told.
 */
package com.brilanex.merchant.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilanex.merchant.R;
import com.brilanex.merchant.activity.DrawerActivity;
import com.brilanex.merchant.listners.EndLessScrollListener;
import com.brilanex.merchant.models.Message;
import com.brilanex.merchant.models.RestaurantReview;
import com.brilanex.merchant.models.request.CreateComment;
import com.brilanex.merchant.models.request.CreateCommentRequest;
import com.brilanex.merchant.models.request.GetReviewsRequest;
import com.brilanex.merchant.models.response.BaseResponse;
import com.brilanex.merchant.retro_controller.IRetroServices;
import com.brilanex.merchant.retro_controller.RetroGenerator;
import com.brilanex.merchant.retro_controller.RetroResponseListner;
import com.brilanex.merchant.utils.Utils;
import com.brilanex.merchant.views.adapters.ReviewAdapter;
import com.brilanex.merchant.views.adapters.ReviewRatingAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ReviewRatingFragment extends BaseFragment implements ReviewAdapter.OnAddCommentClickeListener {

    private static final String TAG = ReviewRatingFragment.class.getName();
    @Bind(R.id.rv_common)
    RecyclerView mainRecyclerView;
    private ReviewRatingAdapter adapter;
    private  EndLessScrollListener endlessScrollListner;


    private LinearLayoutManager manager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_recycler_view, container, false);
        ButterKnife.bind(this, view);
        mainRecyclerView.setHasFixedSize(true);
        manager = new LinearLayoutManager(getActivity());
        mainRecyclerView.setLayoutManager(manager);
        // A view made again gets the adapter kept from before (null the first time).
        mainRecyclerView.setAdapter(adapter);
        // The page-1 request is queued before the scroll listener exists. The reply is delivered
        // later on the main thread, so endlessScrollListner is set by the time onSucess reads it.
        getReviewRatingList(1);

        endlessScrollListner = new EndLessScrollListener(manager) {
            @Override
            public void onLoadMore(int current_page) {
                Log.d(TAG, "onLoadMore() called with: " + "current_page = [" + current_page + "]");
                getReviewRatingList(current_page);
            }
        };
        mainRecyclerView.addOnScrollListener(endlessScrollListner);



        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((DrawerActivity) mActivity).updateHeader(getString(R.string.reviews_ratings), false, false, false, null);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * After the first reply this is the same list object given to the adapter. Later pages change
     * it in place before updateList is called.
     */
    private List<RestaurantReview.UserReviews> reviewList = new ArrayList<>();
    private void getReviewRatingList(final int currentPage) {
        mActivity.showProgressDialog();
        IRetroServices service = RetroGenerator.getService();
        GetReviewsRequest request = new GetReviewsRequest();
        GetReviewsRequest.GetReview data = request.new GetReview();
        data.setPage(currentPage);
        // Fifteen per page; the full-page check and the page-1 replacement below use the same 15.
        data.setDocPerPage(15);
        request.setGetRestaurantReview(data);
        Call<BaseResponse<RestaurantReview>> call = service.getReviews(request);
        call.enqueue(new RetroResponseListner<RestaurantReview>(mActivity) {
            @Override
            public void onSucess(RestaurantReview tResponse) {
                if (tResponse != null) {
                    mActivity.hideProgressDialog();
                    Log.d("Response", tResponse.toString());
                    List<RestaurantReview.UserReviews> userReviews = tResponse.getRestaurantReviews();
                        // a full page means more reviews may follow
                        if (userReviews.size() >= 15) {
                            endlessScrollListner.updateLoading(true);
                        } else {
                            endlessScrollListner.updateLoading(false);
                        }
                    // The first response creates the adapter. Every later response goes through
                    // updateList: a later page is appended, and page 1 again (the reload after a
                    // comment) replaces the first page's rows and keeps the pages after it.
                    if (adapter == null) {
                        reviewList = userReviews;
                        adapter = new ReviewRatingAdapter(mActivity, ReviewRatingFragment.this, userReviews);
                        mainRecyclerView.setAdapter(adapter);
                    } else {
                        if (currentPage == 1) {
                            // Example: with 30 loaded reviews, a page-1 reload removes the first
                            // 15 and inserts the new 15 at the front, leaving 30. With only 8
                            // loaded, those 8 are replaced.
                            reviewList.subList(0, Math.min(15, reviewList.size())).clear();
                            reviewList.addAll(0, userReviews);
                        } else {
                            reviewList.addAll(userReviews);
                        }
                        adapter.updateList(reviewList);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<RestaurantReview>> call, Throwable t) {
                super.onFailure(call, t);
                mActivity.hideProgressDialog();
            }
        });
    }


    @Override
    public void OnAddListener(int reviewId, String comment) {
        Utils.hideSoftKeyboard(mActivity);
        createComment(reviewId, comment);

    }

    /**
     * Sends the comment with no progress dialog. On success it shows the server's message and
     * refetches page 1, which the adapter-update path merges into the existing list.
     */
    private void createComment(final int reviewId, final String comment) {
        CreateComment data = new CreateComment();
        data.setComment(comment);
        data.setReviewId(reviewId);
        CreateCommentRequest request = new CreateCommentRequest();
        request.setCreateComment(data);
        IRetroServices service = RetroGenerator.getService();
        Call<BaseResponse<Message>> call = service.createCommentApi(request);
        call.enqueue(new RetroResponseListner<Message>(mActivity) {
            @Override
            public void onSucess(Message tResponse) {
                mActivity.showToast(tResponse.getMessage());
                getReviewRatingList(1);
            }
        });
    }



}
