/*
 * Holds references to the views of one large layout for Android data binding, plus a mutable slot
 * for a DetailsViewModel. The constructor forwards component, root and count to ViewDataBinding
 * and then copies each remaining argument into the field of the same name, so every view field is
 * fixed at construction and read-only afterwards. The class is abstract, leaving ViewDataBinding's
 * binding work to a subclass, and whoever constructs it must pass the views in exactly the
 * declared parameter order.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.seldetia.ui.home.AmbientPosterBackgroundView;
import com.seldetia.util.GridItemImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import me.relex.circleindicator.CircleIndicator2;

/**
 * Subclasses and callers reach each view directly as a typed public field, so no lookup or cast
 * against root is needed once the binding exists.
 */
public abstract class MovieDetailsBinding2 extends ViewDataBinding {

    /**
     * The only non-final field here: the constructor never sets it, so it stays null until code
     * outside this class assigns it, and readers must allow for null before then.
     */
    public DetailsViewModel mStateHolder;

    /**
     * From here on, each view field is public and final and receives the same-named constructor
     * argument unchanged; the constructor performs no null check, so a null argument is stored as
     * null and users must check before calling into it.
     */
    public final TextView titleText;
    public final TextView yearText;
    public final AppBarLayout appBar;
    public final FrameLayout posterContainer;
    public final TextView ratingText;
    public final LinearLayout ratingRow;
    public final TextView runtimeText;
    public final LinearLayout genreRow;
    /**
     * posterImage, backdropImage and playImage share the ImageView type, so the compiler cannot
     * catch their arguments being passed in swapped order; each view lands in whichever field
     * matches its position.
     */
    public final ImageView posterImage;
    public final ImageView backdropImage;
    public final ImageView playImage;
    public final TextView overviewText;
    public final RelativeLayout headerLayout;
    public final LinearLayout castRow;
    /**
     * loadingIndicator and the later progressIndicator are both CircularProgressIndicator fields
     * held as two separate references; nothing in this class links their state.
     */
    public final CircularProgressIndicator loadingIndicator;
    public final TextView subtitleText;
    /**
     * ShapeableImageView is the Material Components ImageView subclass with a configurable outline
     * shape; keeping that type lets callers change the shape without a cast.
     */
    public final ShapeableImageView avatarImage;
    public final FrameLayout trailerContainer;
    /**
     * drawerLayout, coordinatorLayout and nestedScrollView are kept under their container types so
     * their own APIs, such as opening a drawer or scrolling, are reachable without casting.
     */
    public final DrawerLayout drawerLayout;
    public final TextView studioText;
    public final FrameLayout commentsContainer;
    public final FrameLayout similarContainer;
    public final TextView directorText;
    /**
     * ambientBackground and gridPoster use view classes from the com.seldetia packages rather than
     * framework widgets, so their behaviour lives in those classes, not in this binding.
     */
    public final AmbientPosterBackgroundView ambientBackground;
    /**
     * dividerView is the only field typed as the plain View base class, so only generic View
     * methods such as visibility changes are available on it without a cast.
     */
    public final View dividerView;
    public final FrameLayout castContainer;
    public final GridItemImageView gridPoster;
    /**
     * pageIndicator is stored under its CircleIndicator2 library type so that library's own
     * methods can be called on it directly.
     */
    public final CircleIndicator2 pageIndicator;
    /**
     * seasonText, episodeText and durationText are consecutive TextView parameters, and seasonRow
     * through reviewsRow are consecutive LinearLayout parameters; swapping any two of them at a
     * call site still compiles and silently misassigns the fields.
     */
    public final TextView seasonText;
    public final TextView episodeText;
    public final TextView durationText;
    public final LinearLayout seasonRow;
    public final LinearLayout episodeRow;
    public final LinearLayout reviewRow;
    public final LinearLayout reviewsRow;
    public final ImageView chevronImage;
    public final LinearLayout castSectionRow;
    public final ImageView shareImage;
    public final ImageView favoriteImage;
    public final ImageView watchlistImage;
    public final LinearLayout genresSectionRow;
    public final ImageView downloadImage;
    public final LinearLayout downloadRow;
    public final ImageView castImage;
    public final LinearLayout trailersSectionRow;
    public final ImageView reportImage;
    public final LinearLayout commentsSectionRow;
    public final LinearLayout castDetailRow;
    public final ImageView shareIconImage;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView toolbarTitleText;
    public final FrameLayout toolbarContainer;
    public final TextView toolbarSubtitleText;
    public final ImageView toolbarIcon;
    public final LinearLayout bottomSheetRow;
    public final NavigationView navigationView;
    public final TextView navTitleText;
    public final TextView navSubtitleText;
    public final LinearLayout navRow;
    /**
     * retryButton, playButton, downloadButton, shareButton and seeAllButton are the fields typed
     * as Button; this class sets no click listeners on any of them.
     */
    public final Button retryButton;
    public final LinearLayout errorRow;
    public final Button playButton;
    public final Button downloadButton;
    public final Button shareButton;
    public final TextView emptyStateText;
    public final TextView sourceText;
    public final TextView qualityText;
    public final LinearLayout qualityRow;
    public final TextView languageText;
    public final CircularProgressIndicator progressIndicator;
    public final TextView sizeText;
    /**
     * episodesList, relatedList and castList are the RecyclerView fields; this class sets no
     * adapter or layout manager on them, so both must be attached elsewhere before they can show
     * items.
     */
    public final RecyclerView episodesList;
    public final Button seeAllButton;
    public final LinearLayout seasonsRow;
    public final LinearLayout serversRow;
    public final LinearLayout linksRow;
    public final RecyclerView relatedList;
    /**
     * The extraRow fields and tabRowA and tabRowB are all LinearLayout, so their long run of
     * same-typed constructor parameters is where an ordering slip is most likely to go unnoticed.
     */
    public final LinearLayout extraRowA;
    public final LinearLayout extraRowB;
    public final RecyclerView castList;
    public final LinearLayout extraRowD;
    public final LinearLayout extraRowE;
    public final LinearLayout extraRowF;
    public final LinearLayout extraRowG;
    public final LinearLayout extraRowH;
    public final LinearLayout extraRowI;
    public final LinearLayout extraRowJ;
    public final LinearLayout extraRowK;
    public final LinearLayout extraRowL;
    public final LinearLayout extraRowM;
    public final LinearLayout extraRowN;
    public final LinearLayout extraRowO;
    public final LinearLayout extraRowP;
    public final LinearLayout extraRowQ;
    public final LinearLayout extraRowR;
    public final LinearLayout extraRowS;
    public final LinearLayout extraRowT;
    public final LinearLayout extraRowU;
    public final LinearLayout extraRowV;
    public final LinearLayout extraRowW;
    public final LinearLayout extraRowX;
    public final LinearLayout extraRowY;
    public final LinearLayout extraRowZ;
    public final LinearLayout tabRowA;
    public final LinearLayout tabRowB;
    public final NestedScrollView nestedScrollView;
    public final TextView emptyText;
    /**
     * Kept as SwipeRefreshLayout so a refresh listener and the refreshing flag can be set
     * directly; no listener is attached in this class.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView refreshText;
    /**
     * Unlike its neighbours, typed with ExtraBindings from this package instead of an imported
     * widget class, and, like the views, stored exactly as passed.
     */
    public final ExtraBindings pagerAdapterHolder;
    public final TextView pagerTitleText;
    public final TextView pagerSubtitleText;
    public final ImageView pagerIcon;
    public final TextView pagerCountText;
    public final FrameLayout pagerContainer;
    /**
     * viewPager is a ViewPager2 with no adapter attached here; pagerContainer and
     * viewPagerContainer beside it are separate FrameLayout fields.
     */
    public final ViewPager2 viewPager;
    public final FrameLayout viewPagerContainer;

    /**
     * Parameter order defines the mapping from arguments to fields: each argument is copied into
     * the field with its name, so a caller must list the views in exactly this order.
     */
    public MovieDetailsBinding2(Object component, View root, int count,
                                TextView titleText, TextView yearText, AppBarLayout appBar,
                                FrameLayout posterContainer, TextView ratingText, LinearLayout ratingRow,
                                TextView runtimeText, LinearLayout genreRow, ImageView posterImage,
                                ImageView backdropImage, ImageView playImage, TextView overviewText,
                                RelativeLayout headerLayout, LinearLayout castRow,
                                CircularProgressIndicator loadingIndicator, TextView subtitleText,
                                ShapeableImageView avatarImage, FrameLayout trailerContainer,
                                DrawerLayout drawerLayout, TextView studioText,
                                FrameLayout commentsContainer, FrameLayout similarContainer,
                                TextView directorText, AmbientPosterBackgroundView ambientBackground,
                                View dividerView, FrameLayout castContainer, GridItemImageView gridPoster,
                                CircleIndicator2 pageIndicator, TextView seasonText, TextView episodeText,
                                TextView durationText, LinearLayout seasonRow, LinearLayout episodeRow,
                                LinearLayout reviewRow, LinearLayout reviewsRow, ImageView chevronImage,
                                LinearLayout castSectionRow, ImageView shareImage, ImageView favoriteImage,
                                ImageView watchlistImage, LinearLayout genresSectionRow,
                                ImageView downloadImage, LinearLayout downloadRow, ImageView castImage,
                                LinearLayout trailersSectionRow, ImageView reportImage,
                                LinearLayout commentsSectionRow, LinearLayout castDetailRow,
                                ImageView shareIconImage, CoordinatorLayout coordinatorLayout,
                                TextView toolbarTitleText, FrameLayout toolbarContainer,
                                TextView toolbarSubtitleText, ImageView toolbarIcon,
                                LinearLayout bottomSheetRow, NavigationView navigationView,
                                TextView navTitleText, TextView navSubtitleText, LinearLayout navRow,
                                Button retryButton, LinearLayout errorRow, Button playButton,
                                Button downloadButton, Button shareButton, TextView emptyStateText,
                                TextView sourceText, TextView qualityText, LinearLayout qualityRow,
                                TextView languageText, CircularProgressIndicator progressIndicator,
                                TextView sizeText, RecyclerView episodesList, Button seeAllButton,
                                LinearLayout seasonsRow, LinearLayout serversRow, LinearLayout linksRow,
                                RecyclerView relatedList, LinearLayout extraRowA, LinearLayout extraRowB,
                                RecyclerView castList, LinearLayout extraRowD, LinearLayout extraRowE,
                                LinearLayout extraRowF, LinearLayout extraRowG, LinearLayout extraRowH,
                                LinearLayout extraRowI, LinearLayout extraRowJ, LinearLayout extraRowK,
                                LinearLayout extraRowL, LinearLayout extraRowM, LinearLayout extraRowN,
                                LinearLayout extraRowO, LinearLayout extraRowP, LinearLayout extraRowQ,
                                LinearLayout extraRowR, LinearLayout extraRowS, LinearLayout extraRowT,
                                LinearLayout extraRowU, LinearLayout extraRowV, LinearLayout extraRowW,
                                LinearLayout extraRowX, LinearLayout extraRowY, LinearLayout extraRowZ,
                                LinearLayout tabRowA, LinearLayout tabRowB, NestedScrollView nestedScrollView,
                                TextView emptyText, SwipeRefreshLayout swipeRefreshLayout,
                                TextView refreshText, ExtraBindings pagerAdapterHolder,
                                TextView pagerTitleText, TextView pagerSubtitleText, ImageView pagerIcon,
                                TextView pagerCountText, FrameLayout pagerContainer, ViewPager2 viewPager,
                                FrameLayout viewPagerContainer) {
        // Must run first, as Java requires; ViewDataBinding keeps component and root and sizes its
        // observer slots for local fields from count before any field here is set.
        super(component, root, count);
        // Assignments mirror the parameter list one to one; adding a view means adding a final
        // field, a parameter and an assignment together, or the compiler rejects the unassigned
        // final field.
        this.titleText = titleText;
        this.yearText = yearText;
        this.appBar = appBar;
        this.posterContainer = posterContainer;
        this.ratingText = ratingText;
        this.ratingRow = ratingRow;
        this.runtimeText = runtimeText;
        this.genreRow = genreRow;
        this.posterImage = posterImage;
        this.backdropImage = backdropImage;
        this.playImage = playImage;
        this.overviewText = overviewText;
        this.headerLayout = headerLayout;
        this.castRow = castRow;
        this.loadingIndicator = loadingIndicator;
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
        this.trailerContainer = trailerContainer;
        this.drawerLayout = drawerLayout;
        this.studioText = studioText;
        this.commentsContainer = commentsContainer;
        this.similarContainer = similarContainer;
        this.directorText = directorText;
        this.ambientBackground = ambientBackground;
        this.dividerView = dividerView;
        this.castContainer = castContainer;
        this.gridPoster = gridPoster;
        this.pageIndicator = pageIndicator;
        this.seasonText = seasonText;
        this.episodeText = episodeText;
        this.durationText = durationText;
        this.seasonRow = seasonRow;
        this.episodeRow = episodeRow;
        this.reviewRow = reviewRow;
        this.reviewsRow = reviewsRow;
        this.chevronImage = chevronImage;
        this.castSectionRow = castSectionRow;
        this.shareImage = shareImage;
        this.favoriteImage = favoriteImage;
        this.watchlistImage = watchlistImage;
        this.genresSectionRow = genresSectionRow;
        this.downloadImage = downloadImage;
        this.downloadRow = downloadRow;
        this.castImage = castImage;
        this.trailersSectionRow = trailersSectionRow;
        this.reportImage = reportImage;
        this.commentsSectionRow = commentsSectionRow;
        this.castDetailRow = castDetailRow;
        this.shareIconImage = shareIconImage;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbarTitleText = toolbarTitleText;
        this.toolbarContainer = toolbarContainer;
        this.toolbarSubtitleText = toolbarSubtitleText;
        this.toolbarIcon = toolbarIcon;
        this.bottomSheetRow = bottomSheetRow;
        this.navigationView = navigationView;
        this.navTitleText = navTitleText;
        this.navSubtitleText = navSubtitleText;
        this.navRow = navRow;
        // Buttons and their rows are interleaved here just as in the parameter list; keeping both
        // orders aligned makes a missing assignment easy to spot.
        this.retryButton = retryButton;
        this.errorRow = errorRow;
        this.playButton = playButton;
        this.downloadButton = downloadButton;
        this.shareButton = shareButton;
        this.emptyStateText = emptyStateText;
        this.sourceText = sourceText;
        this.qualityText = qualityText;
        this.qualityRow = qualityRow;
        this.languageText = languageText;
        this.progressIndicator = progressIndicator;
        this.sizeText = sizeText;
        this.episodesList = episodesList;
        this.seeAllButton = seeAllButton;
        this.seasonsRow = seasonsRow;
        this.serversRow = serversRow;
        this.linksRow = linksRow;
        this.relatedList = relatedList;
        // castList sits between extraRowB and extraRowD in both the parameter list and these
        // assignments, so inserting a row must keep that position.
        this.extraRowA = extraRowA;
        this.extraRowB = extraRowB;
        this.castList = castList;
        this.extraRowD = extraRowD;
        this.extraRowE = extraRowE;
        this.extraRowF = extraRowF;
        this.extraRowG = extraRowG;
        this.extraRowH = extraRowH;
        this.extraRowI = extraRowI;
        this.extraRowJ = extraRowJ;
        this.extraRowK = extraRowK;
        this.extraRowL = extraRowL;
        this.extraRowM = extraRowM;
        this.extraRowN = extraRowN;
        this.extraRowO = extraRowO;
        this.extraRowP = extraRowP;
        this.extraRowQ = extraRowQ;
        this.extraRowR = extraRowR;
        this.extraRowS = extraRowS;
        this.extraRowT = extraRowT;
        this.extraRowU = extraRowU;
        this.extraRowV = extraRowV;
        this.extraRowW = extraRowW;
        this.extraRowX = extraRowX;
        this.extraRowY = extraRowY;
        this.extraRowZ = extraRowZ;
        this.tabRowA = tabRowA;
        this.tabRowB = tabRowB;
        this.nestedScrollView = nestedScrollView;
        this.emptyText = emptyText;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.refreshText = refreshText;
        this.pagerAdapterHolder = pagerAdapterHolder;
        this.pagerTitleText = pagerTitleText;
        this.pagerSubtitleText = pagerSubtitleText;
        this.pagerIcon = pagerIcon;
        this.pagerCountText = pagerCountText;
        this.pagerContainer = pagerContainer;
        this.viewPager = viewPager;
        this.viewPagerContainer = viewPagerContainer;
    }

}
