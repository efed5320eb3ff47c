/*
 * Robolectric tests of the merchant's review screens, run against the in-memory backend that
 * BackendTest exposes as backend. The first three tests sign in, open the reviews fragment from
 * drawer row 1 through real touch events, and wait for its asynchronous first page. They check
 * what the rows show, a reply posted through the backend, and the list after the fragment's view
 * is rebuilt. The last test drives RestaurentReviewCommentAdapter directly in a bare activity,
 * using reviews fetched with firstPage(). Tests that change backend.state() before a request see
 * those changes in the answer, because the server computes every answer from that live state.
 */
package com.brilanex.merchant.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brilanex.merchant.BackendTest;
import com.brilanex.merchant.R;
import com.brilanex.merchant.activity.DrawerActivity;
import com.brilanex.merchant.models.Comment;
import com.brilanex.merchant.models.RestaurantReview;
import com.brilanex.merchant.models.Review;
import com.brilanex.merchant.models.request.GetReviewsRequest;
import com.brilanex.merchant.retro_controller.RetroGenerator;
import com.brilanex.merchant.views.adapters.RestaurentReviewCommentAdapter;
import com.brilanex.merchant.views.adapters.ReviewAdapter;
import com.brilanex.merchant.views.adapters.ReviewRatingAdapter;
import com.brilanex.merchant.views.viewholders.CommentViewHolder;
import com.brilanex.merchant.views.viewholders.ReviewViewHolder;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReviewsTest extends BackendTest {

    /** Drawer row 1 after sign-in: the review list once its first page has come. */
    private RecyclerView openReviews() throws Exception {
        // Signs in before the activity is built, then builds DrawerActivity through its full setup
        // lifecycle.
        signIn("spiceroute@example.com", "spice123");
        DrawerActivity activity = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        openDrawerRow(activity, 1);
        // The lookup is scoped to fl_main_container because the drawer's menu_container also holds
        // a view with the id rv_common, and an activity-wide lookup could return that one instead.
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.fl_main_container).findViewById(R.id.rv_common);
        // The first page arrives asynchronously, so the list has no children until the response
        // has been bound.
        await(() -> list.getChildCount() > 0);
        return list;
    }

    /** Opens the drawer (without its slide, which needs drawing) and taps a row of its menu. */
    static void openDrawerRow(DrawerActivity activity, int row) {
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(activity.findViewById(R.id.drawer_menu), false);
        // Runs the main-looper work posted by openDrawer, including layout, so the menu's rows
        // exist before getChildAt is called.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView menu = (RecyclerView) activity.findViewById(R.id.menu_container).findViewById(R.id.rv_common);
        // getChildAt counts the views on screen, so row matches the adapter position only while
        // the menu is still scrolled to the top.
        View child = menu.getChildAt(row);
        // The centre of the row, in the menu's own coordinates, which is what dispatchTouchEvent
        // on the menu expects.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point, 50 ms apart, reach the menu the way a finger tap
        // does, so handlers that listen for touches fire as well as click handlers.
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the work started by the tap run, such as swapping the fragment into
        // fl_main_container, before the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View review(RecyclerView list, int position) {
        // Reads the nested review list inside the first restaurant row. position is a child index
        // among the views on screen, and getChildAt gives null when there is no such child, which
        // is why a caller that waits for a reload checks for null.
        return ((RecyclerView) list.getChildAt(0).findViewById(R.id.review_rating_recyclerview)).getChildAt(position);
    }

    @Test
    public void listShowsTheRestaurantsReviewsWithTheirComments() throws Exception {
        RecyclerView list = openReviews();
        View row = list.getChildAt(0);
        assertEquals("Spice Route", text(row, R.id.restaurant_name));
        assertEquals("Kothrud, Pune", text(row, R.id.tv_city));
        assertEquals("3", text(row, R.id.tv_comments));
        // The backend sends avgRatings formatted to one decimal, so the float rating is compared
        // with a tolerance of 0.01.
        assertEquals(4.3f, ((RatingBar) row.findViewById(R.id.rate_bar)).getRating(), 0.01f);

        // Expanding the restaurant row makes its nested review list visible; the idle lets that
        // list lay out its children.
        row.findViewById(R.id.iv_expand).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView reviews = (RecyclerView) row.findViewById(R.id.review_rating_recyclerview);
        assertEquals(View.VISIBLE, reviews.getVisibility());
        assertEquals(3, reviews.getAdapter().getItemCount());
        // The backend sorts reviews newest first, so child 0 is the most recent review.
        View first = review(list, 0);
        assertEquals("Rahul Mehta", text(first, R.id.tv_reviewer));
        assertEquals("Paneer tikka was smoky and fresh. Quick delivery.", text(first, R.id.tv_review));
        assertEquals(4.5f, ((RatingBar) first.findViewById(R.id.rate_bar)).getRating(), 0.01f);
        // The asserts that follow run without idling, so the comment rows must be added to
        // ll_comment_list during the click itself.
        first.findViewById(R.id.iv_expand).performClick();
        View comment = ((ViewGroup) first.findViewById(R.id.ll_comment_list)).getChildAt(0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_comment_list).getVisibility());
        assertEquals("Spice Route", text(comment, R.id.tv_commenter));
        assertEquals("Thank you Rahul, see you again!", text(comment, R.id.tv_comment));
        // The seed's time values <= 0 count back from the server's start, so this relative label
        // stays the same whatever the wall clock.
        assertEquals("19 hours ago", text(comment, R.id.tv_duration));
        // The second review has no comments, so its expander stays hidden.
        assertEquals(View.GONE, review(list, 1).findViewById(R.id.iv_expand).getVisibility());

        // a reused row shows its review's comments closed; the restaurant reloaded without reviews lists none
        ((ReviewAdapter) reviews.getAdapter()).onBindViewHolder(reviews.findViewHolderForAdapterPosition(0), 1);
        assertEquals(View.GONE, first.findViewById(R.id.ll_comment_list).getVisibility());
        // Gson's add replaces the existing reviews array, so the next request sees a restaurant
        // with no reviews. The server still returns the restaurant row on page 1, with an empty
        // reviews array.
        backend.state().add("reviews", new JsonArray());
        ((ReviewRatingAdapter) list.getAdapter()).updateList(firstPage());
        shadowOf(Looper.getMainLooper()).idle();
        // The nested list must drop the views it kept from before the reload.
        assertEquals(0, ((ViewGroup) list.getChildAt(0).findViewById(R.id.review_rating_recyclerview)).getChildCount());
    }

    /**
     * Builds the same request the app sends and runs it synchronously with execute on the test
     * thread. The server's reviews handler reads only page, and only page 1 holds the restaurant
     * row. The inner GetReview class needs an outer request instance, hence request.new.
     */
    private static List<RestaurantReview.UserReviews> firstPage() throws Exception {
        GetReviewsRequest request = new GetReviewsRequest();
        GetReviewsRequest.GetReview page = request.new GetReview();
        page.setPage(1);
        page.setDocPerPage(15);
        request.setGetRestaurantReview(page);
        return RetroGenerator.getService().getReviews(request).execute().body().getResponse().getRestaurantReviews();
    }

    /** Picasso has put a loaded picture into the row's iv_user; time runs on the main looper first. */
    private static boolean picture(View row) {
        // Advances the main looper's clock by 100 ms so that a Picasso delivery posted to it can
        // land. A row whose iv_user has no drawable at all makes the check throw rather than
        // return false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The class is compared by simple name because Picasso's PicassoDrawable is
        // package-private and cannot be referenced here.
        return ((ImageView) row.findViewById(R.id.iv_user)).getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
    }

    @Test
    public void replyIsSentAndShownAfterTheReloadButAnEmptyOneIsNot() throws Exception {
        RecyclerView list = openReviews();
        list.getChildAt(0).findViewById(R.id.iv_expand).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping send while the field is empty must show a dialog with the enter_comment text and
        // send nothing, which the size check at the end of the test confirms.
        review(list, 1).findViewById(R.id.btn_add_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.enter_comment),
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));

        ((TextView) review(list, 1).findViewById(R.id.edt_new_comment)).setText("Sorry, we will go easy on the chilli.");
        review(list, 1).findViewById(R.id.btn_add_comment).performClick();
        // The toast text is the message the backend puts in the envelope for createcomment.
        await(() -> "Comment added".equals(ShadowToast.getTextOfLatestToast()));
        // The whole list reloads after the reply, so the nested row can be null while it is
        // rebuilt. The expander turns visible once review 1 has a comment.
        await(() -> review(list, 1) != null && review(list, 1).findViewById(R.id.iv_expand).getVisibility() == View.VISIBLE);
        View comment = ((ViewGroup) review(list, 1).findViewById(R.id.ll_comment_list)).getChildAt(0);
        assertEquals("Sorry, we will go easy on the chilli.", text(comment, R.id.tv_comment));
        // The backend signs each reply with the merchant's restaurantName.
        assertEquals("Spice Route", text(comment, R.id.tv_commenter));
        // Index 1 of the seed array is the review shown second. This holds only while the seed
        // lists reviews in the newest-first order the server sorts them into.
        JsonArray sent = backend.state().getAsJsonArray("reviews").get(1).getAsJsonObject().getAsJsonArray("comments");
        // Exactly one comment shows that the empty attempt added nothing.
        assertEquals(1, sent.size());
        assertEquals("Sorry, we will go easy on the chilli.", sent.get(0).getAsJsonObject().get("comment").getAsString());
    }

    @Test
    public void reviewsShowAgainWhenTheScreenMakesItsViewAgain() throws Exception {
        RecyclerView list = openReviews();
        FragmentManager manager = ((AppCompatActivity) list.getContext()).getSupportFragmentManager();
        Fragment reviews = manager.findFragmentById(R.id.fl_main_container);
        // Detaching and reattaching with commitNow destroys the fragment's view and builds a new
        // one synchronously, while the fragment instance stays.
        manager.beginTransaction().detach(reviews).commitNow();
        manager.beginTransaction().attach(reviews).commitNow();
        // The old list belongs to the destroyed view, so the new one must be looked up again from
        // the fragment.
        RecyclerView again = (RecyclerView) reviews.getView().findViewById(R.id.rv_common);
        await(() -> again.getChildCount() > 0);
        assertEquals("Spice Route", text(again.getChildAt(0), R.id.restaurant_name));
    }

    @Test
    public void expandableAdapterShowsAHandedListOneReviewOpenAtATime() throws Exception {
        signIn("spiceroute@example.com", "spice123");
        JsonArray seed = backend.state().getAsJsonArray("reviews");
        // deepCopy gives review 2 its own comment objects rather than sharing review 0's. After
        // this, reviews 0 and 2 each have one comment and review 1 has none.
        seed.get(2).getAsJsonObject().add("comments", seed.get(0).getAsJsonObject().getAsJsonArray("comments").deepCopy());
        // A name starting with seed makes the backend generate a real JPEG for the path, so
        // Picasso can load a picture. The server turns the relative path into an absolute URL from
        // the request's Host header.
        seed.get(0).getAsJsonObject().addProperty("customerImage", "/images/seed-logo1.jpg");
        List<Review> reviews = firstPage().get(0).getReviews();

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView recycler = new RecyclerView(host);
        recycler.setLayoutManager(new LinearLayoutManager(host));
        // Without an item animator, expand and collapse changes are laid out directly, with no old
        // views kept around for animation.
        recycler.setItemAnimator(null);
        List<String> likes = new ArrayList<>();
        recycler.setAdapter(new RestaurentReviewCommentAdapter(host, reviews, new RestaurentReviewCommentAdapter.OnReviewRatingItemClickListener() {
            @Override
            public void onLikeClicked(Review review, int like, int position) {
                // Records each like as "name like position" so the whole call sequence can be
                // checked with a single string.
                likes.add(review.getCustomerName() + " " + like + " " + position);
            }

            @Override
            public void onRatingBarClicked(int position) {
            }
        }));
        host.setContentView(recycler);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, recycler.getChildCount());
        assertEquals("Sneha Patil", text(recycler.getChildAt(1), R.id.tv_user_name));
        assertEquals("Loved the gulab jamun.", text(recycler.getChildAt(2), R.id.tv_review));

        // Opening review 0 inserts its one comment right after it: rows become review 0, comment,
        // review 1, review 2, so the count is 4.
        recycler.getChildAt(0).findViewById(R.id.root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, recycler.getAdapter().getItemCount());
        assertEquals("Thank you Rahul, see you again!", text(recycler.getChildAt(1), R.id.tv_comment));
        // Child 3 is review 2. Opening it closes review 0, so the count stays 4, in the order
        // review 0, review 1, review 2, comment.
        recycler.getChildAt(3).findViewById(R.id.iv_expand).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, recycler.getAdapter().getItemCount());
        assertEquals("Sneha Patil", text(recycler.getChildAt(1), R.id.tv_user_name));
        recycler.getChildAt(1).findViewById(R.id.cb_love).performClick();
        // One like, passed for review 1 at position 1, with the like value the adapter hands over
        // on this first tap.
        assertEquals("[Sneha Patil 1 1]", likes.toString());
        // Scrolling makes sure position 3, the comment under review 2, is laid out so
        // findViewByPosition can return it.
        recycler.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Thank you Rahul, see you again!", text(recycler.getLayoutManager().findViewByPosition(3), R.id.tv_comment));
        // reused rows drop the picture of the review or comment they showed before
        RestaurentReviewCommentAdapter adapter = (RestaurentReviewCommentAdapter) recycler.getAdapter();
        View first = recycler.getLayoutManager().findViewByPosition(0), comment = recycler.getLayoutManager().findViewByPosition(3);
        // Waits until Picasso has loaded review 0's customer picture and the comment's picture.
        await(() -> picture(first) && picture(comment));
        // Binding the holders again with data that has no picture must clear the drawable each
        // holder showed before. The 100 ms that picture() runs the looper also lets any late
        // Picasso delivery land before the check.
        adapter.onBindParentViewHolder((ReviewViewHolder) recycler.getChildViewHolder(first), 0, reviews.get(1));
        adapter.onBindChildViewHolder((CommentViewHolder) recycler.getChildViewHolder(comment), 3, new Comment());
        assertFalse(picture(first) || picture(comment));
        // one tap closes the review opened after another
        recycler.getLayoutManager().findViewByPosition(2).findViewById(R.id.iv_expand).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, recycler.getAdapter().getItemCount());
    }
}
