/*
 * Binds the profile layout, rooted in a FrameLayout, to typed final fields for its containers,
 * images, a CircleImageView avatar, a RecyclerView and text views. inflate inflates the layout and
 * hands the root to bind. bind looks up each of the twenty-four child ids in a fixed order, throws
 * on the first that is absent, and otherwise passes all the views with the cast root to the
 * constructor. Several field names differ from their ids, so the lookups in bind are the reference
 * for which view each field holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Bound from rl_position and typed ConstraintLayout; a view with that id of another class makes
   * the lookup throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout bodyLayout;

  /**
   * A FrameLayout child found by frame_layout. It is never the FrameLayout root, because the
   * lookup searches only below the root.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Bound from badge_icon, while badgeImage comes from icon_image7.
   */
  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final AppCompatImageView badgeImage;

  /**
   * Bound from left_icon; closeImage comes from right_icon.
   */
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView closeImage;

  /**
   * Bound from first_layout_section. The other layouts come from layout_two,
   * bottom_layout_profile, left_layout_profile, layout_three_profile and layout_four, in field
   * order.
   */
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * A RecyclerView, bound from list_view_profile.
   */
  @NonNull
  public final RecyclerView listView;

  /**
   * The text field names do not follow their ids: nameText comes from contact_value_text,
   * titleText from phone_text, countText from address_text, dateText from tv_label, summaryText
   * from birthday_text, tagText from gender_text and infoText from label_four.
   */
  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView summaryText;

  @NonNull
  public final AppCompatTextView tagText;

  @NonNull
  public final AppCompatTextView infoText;

  /**
   * Assigns all twenty-five references as given, with no checks. Argument order must match the
   * call in bind, and because most parameters share a type with a neighbour, a swap would compile
   * and silently bind the wrong view.
   */
  public ProfileBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout headerLayout,
      @NonNull ConstraintLayout bodyLayout, @NonNull FrameLayout frameLayout,
      @NonNull AppCompatImageView backImage, @NonNull CircleImageView avatar,
      @NonNull AppCompatImageView coverImage, @NonNull AppCompatImageView badgeImage,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatImageView closeImage,
      @NonNull LinearLayout topLayout, @NonNull LinearLayout middleLayout,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout rightLayout, @NonNull LinearLayout footerLayout,
      @NonNull RecyclerView listView, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView countText, @NonNull AppCompatTextView dateText,
      @NonNull AppCompatTextView summaryText, @NonNull AppCompatTextView tagText,
      @NonNull AppCompatTextView infoText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.frameLayout = frameLayout;
    this.backImage = backImage;
    this.avatar = avatar;
    this.coverImage = coverImage;
    this.badgeImage = badgeImage;
    this.iconImage = iconImage;
    this.closeImage = closeImage;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.footerLayout = footerLayout;
    this.listView = listView;
    this.nameText = nameText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.dateText = dateText;
    this.summaryText = summaryText;
    this.tagText = tagText;
    this.infoText = infoText;
  }

  /**
   * Returns the root with its concrete FrameLayout type, narrowing the View return type of
   * ViewBinding.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; any parent only shapes its
    // LayoutParams, and attachment happens through addView when requested, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // After a break, this still holds the id whose lookup failed, which is what the throw below
    // reports.
    int id;
    // The first null lookup in this block exits to the throw. The order of the lookups decides
    // which id is reported when several views are missing.
    missingId: {
      id = R.id.header_layout_profile;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.rl_position;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.badge_icon;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      // The avatar lookup is typed CircleImageView, so the view with avatar_profile must be that
      // class or a subclass.
      id = R.id.avatar_profile;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cover_image;
      AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.icon_image7;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.left_icon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.right_icon;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.first_layout_section;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.layout_two;
      LinearLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout_profile;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.left_layout_profile;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.layout_three_profile;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.layout_four;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.list_view_profile;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.contact_value_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phone_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text_profile;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.address_text;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.birthday_text;
      AppCompatTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.gender_text;
      AppCompatTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.label_four;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all twenty-four children are found, so a
      // missing child is reported before a wrong root type.
      return new ProfileBinding((FrameLayout) rootView, headerLayout, bodyLayout, frameLayout,
          backImage, avatar, coverImage, badgeImage, iconImage, closeImage, topLayout, middleLayout,
          bottomLayout, leftLayout, rightLayout, footerLayout, listView, nameText, titleText,
          subtitleText, countText, dateText, summaryText, tagText, infoText);
    }
    // Builds the message from the full resource name, for example one ending in ":id/rl_position"
    // if the body layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
