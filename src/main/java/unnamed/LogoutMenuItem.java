/*
 * A visible menu row tagged "logout_menu_row_tag" whose text is chosen from the link brand at
 * construction. Equality, hash code and toString use only linkBrand, since text is derived from it
 * and the tag and visibility are constant.
 */
package unnamed;

import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.core.strings.ResolvableStringUtilsKt;
import com.stripe.android.model.LinkBrand;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutMenuItem implements MenuRow {
    public final LinkBrand linkBrand;
    public final ResolvableString text;
    public final String tag = "logout_menu_row_tag";
    public final boolean visible = true;

    public LogoutMenuItem(LinkBrand linkBrand) {
        Intrinsics.checkNotNullParameter(linkBrand, "linkBrand");
        this.linkBrand = linkBrand;
        // LinkBrand.Link uses the logOutLink string with no arguments. Any other brand uses
        // logOutBrand formatted with that brand's name. Both are built with an empty extra list.
        this.text = linkBrand == LinkBrand.Link ? ResolvableStringUtilsKt.resolvableString(StringResources.logOutLink, new Object[0], java.util.Collections.emptyList()) : ResolvableStringUtilsKt.resolvableString(StringResources.logOutBrand, new Object[]{linkBrand.brandName()}, java.util.Collections.emptyList());
    }

    @Override
    public ResolvableString getText() {
        return this.text;
    }

    @Override
    public String getTag() {
        return this.tag;
    }

    @Override
    public boolean isVisible() {
        return this.visible;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogoutMenuItem)) {
            return false;
        }
        return this.linkBrand == ((LogoutMenuItem) obj).linkBrand;
    }

    public int hashCode() {
        return this.linkBrand.hashCode();
    }

    public String toString() {
        return "LogoutMenuItem(linkBrand=" + this.linkBrand + ")";
    }
}
