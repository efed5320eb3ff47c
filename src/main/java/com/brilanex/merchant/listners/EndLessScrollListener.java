package com.brilanex.merchant.listners;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Paging for a list whose page 1 is loaded by the screen itself. When the last item shows and
 * the previous page allowed more, onLoadMore gets the next page number (2, 3, ...) and no other
 * page is asked for until updateLoading reports the answer.
 */
public abstract class EndLessScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;
    private int currentPage = 1;
    private boolean loadingAllowed;
    private boolean loading;

    public EndLessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (loadingAllowed && !loading
                && layoutManager.findLastVisibleItemPosition() + 1 >= layoutManager.getItemCount()) {
            loading = true;
            currentPage++;
            onLoadMore(currentPage);
        }
    }

    /**
     * Called when a page has come: true = a full page, keep paging; false = the list is complete.
     */
    public void updateLoading(boolean loadingAllowed) {
        this.loadingAllowed = loadingAllowed;
        this.loading = false;
    }

    public abstract void onLoadMore(int page);
}
