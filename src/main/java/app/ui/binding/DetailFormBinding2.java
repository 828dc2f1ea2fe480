/*
 * Wraps an inflated R.layout.detail_form view tree and exposes 46 of its descendants as typed
 * final fields beside the root. The inflate overloads build the tree and pass its root to bind.
 * bind finds each child by id in a fixed order, casts it to its field type, and hands all of them
 * to the constructor in the constructor's parameter order. If any lookup returns null, bind stops
 * at that point and throws a NullPointerException naming that id, so a binding returned by bind
 * never holds a null view. No state exists beyond the final references set once at construction.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.FormStampView;
import com.fenverex.dls.widget.TitleView;

/**
 * All fields are final and are set only in the constructor, and getRoot returns that same root on
 * every call. The constructor does no null checks, so the non-null promise of the annotations
 * holds for instances that come from bind, which checks each child before constructing.
 */
public final class DetailFormBinding2 implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout. It is what getRoot returns, and unlike the
   * other fields it is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Twelve LinearLayout fields, rowLayoutOne to rowLayoutTwelve, each bound from R.id.row_layout_
   * plus its number. bind finds rows one to three before frameContainer and rows four to twelve
   * after it.
   */
  @NonNull
  public final LinearLayout rowLayoutEight;

  @NonNull
  public final LinearLayout rowLayoutEleven;

  @NonNull
  public final LinearLayout rowLayoutFive;

  @NonNull
  public final LinearLayout rowLayoutFour;

  @NonNull
  public final LinearLayout rowLayoutNine;

  @NonNull
  public final LinearLayout rowLayoutOne;

  @NonNull
  public final LinearLayout rowLayoutSeven;

  @NonNull
  public final LinearLayout rowLayoutSix;

  @NonNull
  public final LinearLayout rowLayoutTen;

  @NonNull
  public final LinearLayout rowLayoutThree;

  @NonNull
  public final LinearLayout rowLayoutTwelve;

  @NonNull
  public final LinearLayout rowLayoutTwo;

  /**
   * Found by R.id.scroll_container after all twelve row layouts have been found. bind only locates
   * it and sets no scroll state.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  /**
   * Uses the app's own TitleView type, so the view carrying R.id.title_bar must be that class or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final TitleView titleBar;

  /**
   * Fifteen AppCompatTextView fields, labelOne to labelFifteen, which are the last lookups bind
   * makes.
   */
  @NonNull
  public final AppCompatTextView labelEight;

  @NonNull
  public final AppCompatTextView labelEleven;

  @NonNull
  public final AppCompatTextView labelFifteen;

  @NonNull
  public final AppCompatTextView labelFive;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final AppCompatTextView labelFourteen;

  @NonNull
  public final AppCompatTextView labelNine;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelSeven;

  @NonNull
  public final AppCompatTextView labelSix;

  @NonNull
  public final AppCompatTextView labelTen;

  @NonNull
  public final AppCompatTextView labelThirteen;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelTwelve;

  @NonNull
  public final AppCompatTextView labelTwo;

  /**
   * headerLayout, summaryLayout and footerLayout are the first three lookups in bind, in that
   * order. A layout missing both header and footer therefore reports the header id.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout summaryLayout;

  /**
   * Typed as plain View. bind stores whatever view carries R.id.divider_view without a cast, so
   * this lookup can fail only by the view being absent.
   */
  @NonNull
  public final View dividerView;

  /**
   * FrameLayout bound from R.id.frame_container, looked up between row layouts three and four.
   */
  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Five FormStampView fields, stamp_form_one through stamp_form_five, found right after the three
   * constraint sections.
   */
  @NonNull
  public final FormStampView stampFormFive;

  @NonNull
  public final FormStampView stampFormFour;

  @NonNull
  public final FormStampView stampFormOne;

  @NonNull
  public final FormStampView stampFormThree;

  @NonNull
  public final FormStampView stampFormTwo;

  /**
   * Four AppCompatImageView fields, icon_one to icon_four, looked up after the stamps. No image is
   * set on them here.
   */
  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconTwo;

  /**
   * Three RecyclerView fields, returned as inflated. bind sets no adapter or layout manager on any
   * of them.
   */
  @NonNull
  public final RecyclerView listOne;

  @NonNull
  public final RecyclerView listThree;

  @NonNull
  public final RecyclerView listTwo;

  /**
   * Takes its 47 views by position, in an order unlike the field declarations. Long runs of
   * parameters share a type (twelve LinearLayout rows, fifteen text labels), so swapping two
   * arguments still compiles and quietly binds the wrong views. The call in bind follows this
   * exact order.
   */
  public DetailFormBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout summaryLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull FormStampView stampFormOne,
      @NonNull FormStampView stampFormTwo, @NonNull FormStampView stampFormThree,
      @NonNull FormStampView stampFormFour, @NonNull FormStampView stampFormFive,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull AppCompatImageView iconThree, @NonNull AppCompatImageView iconFour,
      @NonNull View dividerView, @NonNull LinearLayout rowLayoutOne,
      @NonNull LinearLayout rowLayoutTwo, @NonNull LinearLayout rowLayoutThree,
      @NonNull FrameLayout frameContainer, @NonNull LinearLayout rowLayoutFour,
      @NonNull LinearLayout rowLayoutFive, @NonNull LinearLayout rowLayoutSix,
      @NonNull LinearLayout rowLayoutSeven, @NonNull LinearLayout rowLayoutEight,
      @NonNull LinearLayout rowLayoutNine, @NonNull LinearLayout rowLayoutTen,
      @NonNull LinearLayout rowLayoutEleven, @NonNull LinearLayout rowLayoutTwelve,
      @NonNull NestedScrollView scrollContainer, @NonNull RecyclerView listOne,
      @NonNull RecyclerView listTwo, @NonNull RecyclerView listThree, @NonNull TitleView titleBar,
      @NonNull AppCompatTextView labelOne, @NonNull AppCompatTextView labelTwo,
      @NonNull AppCompatTextView labelThree, @NonNull AppCompatTextView labelFour,
      @NonNull AppCompatTextView labelFive, @NonNull AppCompatTextView labelSix,
      @NonNull AppCompatTextView labelSeven, @NonNull AppCompatTextView labelEight,
      @NonNull AppCompatTextView labelNine, @NonNull AppCompatTextView labelTen,
      @NonNull AppCompatTextView labelEleven, @NonNull AppCompatTextView labelTwelve,
      @NonNull AppCompatTextView labelThirteen, @NonNull AppCompatTextView labelFourteen,
      @NonNull AppCompatTextView labelFifteen) {
    // Each assignment is independent, so their order has no effect. Every final field must be
    // assigned exactly once in this constructor or the class does not compile.
    this.rootView = rootView;
    this.iconFour = iconFour;
    this.iconOne = iconOne;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
    this.scrollContainer = scrollContainer;
    this.titleBar = titleBar;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.summaryLayout = summaryLayout;
    this.frameContainer = frameContainer;
    this.stampFormFive = stampFormFive;
    this.stampFormFour = stampFormFour;
    this.stampFormOne = stampFormOne;
    this.stampFormThree = stampFormThree;
    this.stampFormTwo = stampFormTwo;
    this.rowLayoutSeven = rowLayoutSeven;
    this.rowLayoutFour = rowLayoutFour;
    this.rowLayoutThree = rowLayoutThree;
    this.rowLayoutTwo = rowLayoutTwo;
    this.rowLayoutOne = rowLayoutOne;
    this.rowLayoutSix = rowLayoutSix;
    this.rowLayoutNine = rowLayoutNine;
    this.rowLayoutTen = rowLayoutTen;
    this.rowLayoutFive = rowLayoutFive;
    this.rowLayoutEight = rowLayoutEight;
    this.rowLayoutTwelve = rowLayoutTwelve;
    this.rowLayoutEleven = rowLayoutEleven;
    this.dividerView = dividerView;
    this.listOne = listOne;
    this.listTwo = listTwo;
    this.listThree = listThree;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
    this.labelEleven = labelEleven;
    this.labelTwelve = labelTwelve;
    this.labelThirteen = labelThirteen;
    this.labelFourteen = labelFourteen;
    this.labelFifteen = labelFifteen;
  }

  /**
   * Meets the ViewBinding contract with a covariant ConstraintLayout return type, so callers can
   * use layout-specific methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no LayoutParams from a container, and
   * attaching it is left to the caller.
   */
  @NonNull
  public static DetailFormBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies the root's LayoutParams even when attachToParent is false.
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static DetailFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater returns the parent, not the
    // inflated view, when it attaches. Keeping it false means bind receives the layout's own root,
    // and the optional attach is done separately below.
    View root = inflater.inflate(R.layout.detail_form, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException before
      // any binding is made.
      parent.addView(root);
    }
    // bind runs after attaching, so an attached root stays in the parent even if bind then throws
    // for a missing child.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout with all 46 ids among its descendants. The lookups
   * search only beneath rootView's children, never rootView itself.
   */
  @NonNull
  public static DetailFormBinding2 bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block gives a single exit. Each break jumps past the return to the error code
    // after the block, and id still holds the value assigned just before the failed lookup. For
    // example, if header_layout is found but summary_layout is absent, id equals
    // R.id.summary_layout when the break reaches the throw.
    missingId: {
      id = R.id.header_layout;
      // findChildViewById returns null when nothing under rootView has the id. The cast is
      // unchecked, so a view with the right id but another class throws ClassCastException instead
      // of the missing-view error.
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      ConstraintLayout summaryLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.stamp_form_one;
      FormStampView stampFormOne = (FormStampView) ViewBindings.findChildViewById(rootView, id);
      if (stampFormOne == null) {
        break missingId;
      }

      id = R.id.stamp_form_two;
      FormStampView stampFormTwo = (FormStampView) ViewBindings.findChildViewById(rootView, id);
      if (stampFormTwo == null) {
        break missingId;
      }

      id = R.id.stamp_form_three;
      FormStampView stampFormThree = (FormStampView) ViewBindings.findChildViewById(rootView, id);
      if (stampFormThree == null) {
        break missingId;
      }

      id = R.id.stamp_form_four;
      FormStampView stampFormFour = (FormStampView) ViewBindings.findChildViewById(rootView, id);
      if (stampFormFour == null) {
        break missingId;
      }

      id = R.id.stamp_form_five;
      FormStampView stampFormFive = (FormStampView) ViewBindings.findChildViewById(rootView, id);
      if (stampFormFive == null) {
        break missingId;
      }

      id = R.id.icon_one;
      AppCompatImageView iconOne = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.icon_two;
      AppCompatImageView iconTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.icon_three;
      AppCompatImageView iconThree = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.icon_four;
      AppCompatImageView iconFour = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.row_layout_one;
      LinearLayout rowLayoutOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutOne == null) {
        break missingId;
      }

      id = R.id.row_layout_two;
      LinearLayout rowLayoutTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutTwo == null) {
        break missingId;
      }

      id = R.id.row_layout_three;
      LinearLayout rowLayoutThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutThree == null) {
        break missingId;
      }

      id = R.id.frame_container;
      // frame_container is checked between row_layout_three and row_layout_four. Reordering these
      // lookups changes which id is reported when several are missing, not whether bind succeeds.
      FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.row_layout_four;
      LinearLayout rowLayoutFour = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutFour == null) {
        break missingId;
      }

      id = R.id.row_layout_five;
      LinearLayout rowLayoutFive = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutFive == null) {
        break missingId;
      }

      id = R.id.row_layout_six;
      LinearLayout rowLayoutSix = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutSix == null) {
        break missingId;
      }

      id = R.id.row_layout_seven;
      LinearLayout rowLayoutSeven = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutSeven == null) {
        break missingId;
      }

      id = R.id.row_layout_eight;
      LinearLayout rowLayoutEight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutEight == null) {
        break missingId;
      }

      id = R.id.row_layout_nine;
      LinearLayout rowLayoutNine = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutNine == null) {
        break missingId;
      }

      id = R.id.row_layout_ten;
      LinearLayout rowLayoutTen = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutTen == null) {
        break missingId;
      }

      id = R.id.row_layout_eleven;
      LinearLayout rowLayoutEleven = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutEleven == null) {
        break missingId;
      }

      id = R.id.row_layout_twelve;
      LinearLayout rowLayoutTwelve = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutTwelve == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.list_one;
      RecyclerView listOne = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listOne == null) {
        break missingId;
      }

      id = R.id.list_two;
      RecyclerView listTwo = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listTwo == null) {
        break missingId;
      }

      id = R.id.list_three;
      RecyclerView listThree = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listThree == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleView titleBar = (TitleView) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Labels are checked in ascending number order. If label_four and label_nine are both
      // missing, the error names label_four and label_nine is never looked up.
      id = R.id.label_one;
      AppCompatTextView labelOne = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_two;
      AppCompatTextView labelTwo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_three;
      AppCompatTextView labelThree = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_four;
      AppCompatTextView labelFour = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.label_five;
      AppCompatTextView labelFive = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.label_six;
      AppCompatTextView labelSix = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.label_seven;
      AppCompatTextView labelSeven = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.label_eight;
      AppCompatTextView labelEight = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      id = R.id.label_nine;
      AppCompatTextView labelNine = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelNine == null) {
        break missingId;
      }

      id = R.id.label_ten;
      AppCompatTextView labelTen = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTen == null) {
        break missingId;
      }

      id = R.id.label_eleven;
      AppCompatTextView labelEleven = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelEleven == null) {
        break missingId;
      }

      id = R.id.label_twelve;
      AppCompatTextView labelTwelve = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTwelve == null) {
        break missingId;
      }

      id = R.id.label_thirteen;
      AppCompatTextView labelThirteen = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelThirteen == null) {
        break missingId;
      }

      id = R.id.label_fourteen;
      AppCompatTextView labelFourteen = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFourteen == null) {
        break missingId;
      }

      id = R.id.label_fifteen;
      AppCompatTextView labelFifteen = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFifteen == null) {
        break missingId;
      }

      // Reached only after all 46 lookups returned non-null views. The rootView cast runs last, so
      // a root of another type fails with ClassCastException only when every child was found.
      return new DetailFormBinding2((ConstraintLayout) rootView, headerLayout,
          summaryLayout, footerLayout, stampFormOne, stampFormTwo, stampFormThree,
          stampFormFour, stampFormFive, iconOne, iconTwo, iconThree, iconFour, dividerView,
          rowLayoutOne, rowLayoutTwo, rowLayoutThree, frameContainer, rowLayoutFour,
          rowLayoutFive, rowLayoutSix, rowLayoutSeven, rowLayoutEight, rowLayoutNine, rowLayoutTen,
          rowLayoutEleven, rowLayoutTwelve, scrollContainer, listOne, listTwo, listThree,
          titleBar, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven,
          labelEight, labelNine, labelTen, labelEleven, labelTwelve, labelThirteen, labelFourteen,
          labelFifteen);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, so the
    // message shows a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not forced to catch it. It signals a
    // layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
