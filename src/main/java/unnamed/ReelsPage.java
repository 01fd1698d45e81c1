/*
 * Gson fills these from a feed page; fields absent from the JSON keep Java defaults. hasMore
 * trusts either signal: with current_page 2, last_page 5 and has_more false it still returns true,
 * and getNextPage gives 3.
 */
package unnamed;

import com.seldetia.data.model.reel.Reel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One page of the reels feed with its paging block. */
public class ReelsPage {
    @SerializedName("reels")
    private List<Reel> reels;

    @SerializedName("pagination")
    private Pagination pagination;

    public List<Reel> getReels() {
        return reels;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public static class Pagination {
        @SerializedName("current_page")
        private int currentPage;

        @SerializedName("last_page")
        private int lastPage;

        @SerializedName("has_more")
        private boolean hasMore;

        public int getNextPage() {
            return currentPage + 1;
        }

        public boolean hasMore() {
            return hasMore || currentPage < lastPage;
        }
    }
}
