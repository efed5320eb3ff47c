/*
 * Lists review summaries per restaurant, each row showing the name, the stored restaurant's
 * locality and city, the review count and the average rating. An arrow expands a nested
 * RecyclerView of individual reviews. onBindViewHolder passes each UserReviews to bindData, which
 * fills the summary and decides the expanded state. bindData also gives the reviews to a new
 * ReviewAdapter and attaches click handlers to the arrow and the whole row. Expansion is tracked
 * both by each UserReviews flag and by expandedPos, which all holders of the adapter share. The
 * fragment passed in becomes the add-comment listener of every nested ReviewAdapter.
 */
package com.brilanex.merchant.views.adapters;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilanex.merchant.R;
import com.brilanex.merchant.activity.BaseActivity;
import com.brilanex.merchant.fragments.ReviewRatingFragment;
import com.brilanex.merchant.models.Restaurant;
import com.brilanex.merchant.models.RestaurantReview;
import com.brilanex.merchant.models.Review;
import com.brilanex.merchant.views.customviews.CustomTextview;

import java.util.List;

public class ReviewRatingAdapter extends RecyclerView.Adapter<ReviewRatingAdapter.DataViewHolder> {

    private Context mContext;
    private List<RestaurantReview.UserReviews> list;
    private ReviewRatingFragment listener;

    /**
     * Holds the position of the row last expanded by a click, or NO_POSITION after a collapse.
     * Expanding a second row overwrites it, while the first row's own flag stays true.
     */
    private int expandedPos = RecyclerView.NO_POSITION;


    public ReviewRatingAdapter(BaseActivity mActivity, ReviewRatingFragment reviewRatingFragment, List<RestaurantReview.UserReviews> mList) {
        this.mContext = mActivity;
        this.list = mList;
        this.listener = reviewRatingFragment;

        // Stores the result in the static Restaurant.restaurant field, which bindData reads for
        // the city line of every row.
        Restaurant.restaurant = Restaurant.getRestaurant(mActivity);
    }


    @Override
    public DataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.review_rating_layout, parent, false);
        return new DataViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final DataViewHolder holder, int position) {
        holder.bindData(list.get(position));
    }

    @Override
    public int getItemCount() {
        // The list must not be null; there is no null check here, unlike ReviewAdapter.
        return list.size();
    }

    /**
     * Only the list reference is replaced and expandedPos is kept, so after the rebind the row now
     * at that position opens and has its flag set.
     */
    public void updateList(List<RestaurantReview.UserReviews> mList) {
        list = mList;
        notifyDataSetChanged();
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.review_rating_recyclerview)
        RecyclerView mainRecyclerView;

        @Bind(R.id.restaurant_name)
        CustomTextview restaurant_name;

        @Bind(R.id.tv_city)
        CustomTextview tv_city;

        @Bind(R.id.tv_comments)
        TextView tv_comments;

        @Bind(R.id.rate_bar)
        RatingBar ratingbar;

        @Bind(R.id.iv_expand)
        ImageView iv_expand;

        @Bind(R.id.root)
        LinearLayout root;

        private final LinearLayoutManager manager;


        public DataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            //init other view properties
            mainRecyclerView.setHasFixedSize(true);
            // Each row's nested list needs its own LinearLayoutManager, because a layout manager
            // can be attached to only one RecyclerView.
            manager = new LinearLayoutManager(mContext);
            mainRecyclerView.setLayoutManager(manager);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }


        private void bindData(final RestaurantReview.UserReviews obj) {

            restaurant_name.setText(obj.getRestaurantName());

            if (Restaurant.restaurant != null) {
                // The city comes from the one stored restaurant rather than from obj, so every row
                // shows the same locality and city. When that restaurant is null, the text view
                // keeps whatever it showed before.
                tv_city.setText(Restaurant.restaurant.getAddress().getLocalityName() + ", " + Restaurant.restaurant.getAddress().getCityName());
            }

            // Appending an empty string turns the count into text; passing the int alone to
            // setText would be read as a string resource id.
            tv_comments.setText(obj.getTotalReviews() + "");
            // getAvgRatings must return text that parses as a float. For example, "4.5" gives 4.5
            // stars, while a null or non-numeric value throws here.
            ratingbar.setRating(Float.parseFloat(obj.getAvgRatings()));

            if (obj.getReviews() == null || obj.getReviews().size() == 0)
                iv_expand.setVisibility(View.GONE);
            else iv_expand.setVisibility(View.VISIBLE);

            boolean isExpanded = obj.isExpanded();
            // A row opens when its own flag is set or when it sits at expandedPos; in the second
            // case the flag is set as well, so the click handlers treat it as open. For example,
            // with expandedPos 2 and a false flag at position 2, the list shows and the flag
            // becomes true.
            if (isExpanded || (expandedPos != RecyclerView.NO_POSITION && getAdapterPosition() == expandedPos)) {
                mainRecyclerView.setVisibility(View.VISIBLE);
                iv_expand.setImageResource(R.drawable.safari_back_1);
                obj.setExpanded(true);
            } else {
                mainRecyclerView.setVisibility(View.GONE);
                iv_expand.setImageResource(R.drawable.safari_back);
            }

            // Clearing the adapter when there are no reviews keeps a reused holder from showing
            // the previous restaurant's reviews.
            if (null != obj.getReviews() && obj.getReviews().size() != 0)
                setReveiws(obj.getReviews());
            else
                mainRecyclerView.setAdapter(null);


            // Listeners are replaced on every bind so they capture the current obj. Each toggle
            // changes the flag, expandedPos, arrow image and list visibility together.
            iv_expand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (obj.isExpanded()) {
                        iv_expand.setImageResource(R.drawable.safari_back);
                        obj.setExpanded(false);
                        expandedPos = RecyclerView.NO_POSITION;
                        mainRecyclerView.setVisibility(View.GONE);
                    } else {
                        iv_expand.setImageResource(R.drawable.safari_back_1);
                        obj.setExpanded(true);
                        expandedPos = getAdapterPosition();
                        mainRecyclerView.setVisibility(View.VISIBLE);
                    }
                }
            });

            // A tap anywhere on the root runs the same toggle as the arrow, even when there are no
            // reviews and the arrow is hidden.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (obj.isExpanded()) {
                        iv_expand.setImageResource(R.drawable.safari_back);
                        obj.setExpanded(false);
                        expandedPos = RecyclerView.NO_POSITION;
                        mainRecyclerView.setVisibility(View.GONE);
                    } else {
                        iv_expand.setImageResource(R.drawable.safari_back_1);
                        obj.setExpanded(true);
                        expandedPos = getAdapterPosition();
                        mainRecyclerView.setVisibility(View.VISIBLE);
                    }
                }
            });

        }

        private void setReveiws(List<Review> reviews) {
            // A new ReviewAdapter is built on every bind, so its rows take their expanded state
            // from the Review objects. Because that adapter casts the list to ArrayList,
            // getReviews must return an ArrayList.
            ReviewAdapter adapter = new ReviewAdapter(mContext, listener, reviews);
            mainRecyclerView.setAdapter(adapter);
        }
    }
}
