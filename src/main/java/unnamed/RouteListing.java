/*
 * Immutable value types describing media routes and converting them to the framework's
 * RouteListingPreference. RouteListingBuilder and ListingItemBuilder collect the values, and the
 * constructors copy them from the builder. ListingItem validates itself as it is constructed.
 * PlatformConverter walks the items in list order and maps each field to its framework builder.
 * equals and hashCode compare by value, so two listings built from equal inputs are
 * interchangeable.
 */
package unnamed;

import android.content.ComponentName;
import android.media.RouteListingPreference;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/** Describes the available media routes, their presentation and behavior in the media route UI. */
public final class RouteListing {
  public final List items;
  public final boolean useSystemOrdering;
  public final ComponentName linkedComponent;

  /** Returns the list of items in the route listing. */
  public List getItems() {
    return this.items;
  }

  /**
   * Returns the component name of the activity with additional media output controls, if linked.
   */
  public ComponentName getLinkedComponent() {
    return this.linkedComponent;
  }

  /** Returns whether the system determines the order of routes. */
  public boolean isUseSystemOrdering() {
    return this.useSystemOrdering;
  }

  /** Converts this route listing to the framework's {@link RouteListingPreference}. */
  public RouteListingPreference toPlatformPreference() {
    return PlatformConverter.toPlatform(this);
  }

  /**
   * Takes the builder's fields as they stand; linkedComponent is null unless the builder field was
   * assigned.
   */
  public RouteListing(RouteListing.RouteListingBuilder builder) {
    this.items = builder.items;
    this.useSystemOrdering = builder.useSystemOrdering;
    this.linkedComponent = builder.linkedComponent;
  }

  @Override
  public boolean equals(Object other) {
    // Items are compared with List.equals, so the same items in a different order do not match.
    // The component is compared with Objects.equals, so two null components match.
    if (this == other) {
      return true;
    } else if (!(other instanceof RouteListing)) {
      return false;
    } else {
      RouteListing otherListing = (RouteListing) other;
      return this.items.equals(otherListing.items)
          && this.useSystemOrdering == otherListing.useSystemOrdering
          && Objects.equals(this.linkedComponent, otherListing.linkedComponent);
    }
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.items, this.useSystemOrdering, this.linkedComponent);
  }

  /** Builder for {@link RouteListing}. */
  public static final class RouteListingBuilder {
    /**
     * Until setItems is called, the listing shares the immutable empty list.
     */
    public List items = Collections.EMPTY_LIST;
    /**
     * Defaults to letting the system order routes.
     */
    public boolean useSystemOrdering = true;
    public ComponentName linkedComponent;

    /**
     * Sets the list of items in the route listing.
     *
     * @param items The list of items.
     * @return The builder for chaining.
     */
    public RouteListing.RouteListingBuilder setItems(List items) {
      Objects.requireNonNull(items);
      // Copying before wrapping means later edits to the caller's list do not show up here, and
      // the result of getItems cannot be modified. A null list throws NullPointerException in the
      // line above.
      this.items = Collections.unmodifiableList(new ArrayList(items));
      return this;
    }

    /** Builds the {@link RouteListing}. */
    public RouteListing build() {
      return new RouteListing(this);
    }
  }

  public abstract static class PlatformConverter {
    /**
     * Copies the item's five fields onto the framework builder; the item ID goes into the builder
     * constructor.
     */
    public static RouteListingPreference.Item toPlatformItem(RouteListing.ListingItem item) {
      return (new RouteListingPreference.Item.Builder(item.getItemId()))
          .setFlags(item.getFlags())
          .setSubText(item.getSubText())
          .setCustomSubtextMessage(item.getCustomSubtextMessage())
          .setSelectionBehavior(item.getSelectionBehavior())
          .build();
    }

    public static RouteListingPreference toPlatform(
        RouteListing routeListing) {
      // The list is raw, so an element that is not a ListingItem fails with ClassCastException in
      // the cast below; items keep their listing order in the result.
      ArrayList items = new ArrayList();
      Iterator iterator = routeListing.getItems().iterator();

      while(iterator.hasNext()) {
        RouteListing.ListingItem item = (RouteListing.ListingItem)iterator.next();
        items.add(toPlatformItem(item));
      }

      return (new RouteListingPreference.Builder())
          .setItems(items)
          .setLinkedItemComponentName(routeListing.getLinkedComponent())
          .setUseSystemOrdering(routeListing.isUseSystemOrdering())
          .build();
    }
  }

  public static final class ListingItem {
    public final String itemId;
    public final int selectionBehavior;
    public final int flags;
    public final int subText;
    public final CharSequence customSubtextMessage;

    public String getItemId() {
      return this.itemId;
    }

    public int getSelectionBehavior() {
      return this.selectionBehavior;
    }

    public int getFlags() {
      return this.flags;
    }

    public int getSubText() {
      return this.subText;
    }

    public CharSequence getCustomSubtextMessage() {
      return this.customSubtextMessage;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof RouteListing.ListingItem)) {
        return false;
      } else {
        RouteListing.ListingItem otherItem = (RouteListing.ListingItem)other;
        // itemId is never null here, because the builder rejects null and empty IDs.
        // TextUtils.equals compares message contents and treats two nulls as equal.
        return this.itemId.equals(otherItem.itemId)
            && this.selectionBehavior == otherItem.selectionBehavior
            && this.flags == otherItem.flags
            && this.subText == otherItem.subText
            && TextUtils.equals(this.customSubtextMessage, otherItem.customSubtextMessage);
      }
    }

    /** A custom subtext (10000) requires a message. */
    public final void validate() {
      // Only a subtext of 10000 with a null message fails. For example, subText 10000 with a null
      // message throws IllegalArgumentException with the text below, while subText 0 with a null
      // message passes.
      boolean valid = this.subText != 10000 || this.customSubtextMessage != null;
      String message = "The custom subtext message cannot be null if subtext is SUBTEXT_CUSTOM.";
      com.google.common.base.Preconditions.checkArgument(valid, message);
    }

    @Override
    public int hashCode() {
      return Objects.hash(
          new Object[] {
            this.itemId, this.selectionBehavior, this.flags, this.subText, this.customSubtextMessage
          });
    }

    public ListingItem(RouteListing.ListingItem.ListingItemBuilder builder) {
      this.itemId = builder.itemId;
      this.selectionBehavior = builder.selectionBehavior;
      this.flags = builder.flags;
      this.subText = builder.subText;
      this.customSubtextMessage = builder.customSubtextMessage;
      // Runs after every field is assigned, so build() throws instead of returning an item that
      // breaks the subtext rule.
      this.validate();
    }

    public static final class ListingItemBuilder {
      public final String itemId;
      public int selectionBehavior;
      public int flags;
      public int subText;
      public CharSequence customSubtextMessage;

      public RouteListing.ListingItem.ListingItemBuilder setFlags(int flags) {
        this.flags = flags;
        return this;
      }

      public RouteListing.ListingItem build() {
        return new RouteListing.ListingItem(this);
      }

      /**
       * TextUtils.isEmpty is true for both null and "", so either ID throws
       * IllegalArgumentException. New items default to selectionBehavior 1, subText 0 and flags 0,
       * with no message.
       */
      public ListingItemBuilder(String itemId) {
        com.google.common.base.Preconditions.checkArgument(!TextUtils.isEmpty(itemId));
        this.itemId = itemId;
        this.selectionBehavior = 1;
        this.subText = 0;
      }
    }
  }
}
