/*
 * Connects the search_form_2 layout to typed view references through the same three-step path as
 * the other bindings. inflate builds the view tree, bind resolves each required id below its root,
 * and the constructor stores what bind found. bind checks ids strictly in the order written and
 * leaves through a labeled block on the first null, so one call reports at most one missing id.
 * The resulting instance is read through its public fields and getRoot.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;

/**
 * Holds one final reference per required view of the search_form_2 layout. It uses its own field set
 * and id list, and shares only the binding shape with the other classes in this package. All
 * twenty children must be present, or no binding is returned.
 */
public final class SearchFormBinding2 implements ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout; getRoot returns exactly this object.
   */
  public final ConstraintLayout rootView;

  public final ConstraintLayout toolbarLayout;

  public final AppCompatEditText nameInput;

  public final AppCompatEditText phoneInput;

  public final ConstraintLayout firstSectionLayout;

  public final LinearLayout firstRowLayout;

  public final ConstraintLayout secondSectionLayout;

  public final LinearLayout secondRowLayout;

  public final ConstraintLayout thirdSectionLayout;

  public final RecyclerView firstList;

  public final RecyclerView secondList;

  public final RecyclerView thirdList;

  public final TitleView titleView;

  /**
   * Typed as plain EditText while nameInput and phoneInput are AppCompatEditText, matching the
   * cast in bind.
   */
  public final EditText remarkInput;

  public final AppCompatTextView label1Text;

  public final AppCompatTextView label2Text;

  public final AppCompatTextView label3Text;

  public final AppCompatTextView label4Text;

  public final AppCompatTextView label5Text;

  public final AppCompatTextView label6Text;

  public final AppCompatTextView label7Text;

  /**
   * Stores its twenty-one arguments in order with no checks; when called from bind, none of them
   * is null.
   */
  public SearchFormBinding2(ConstraintLayout rootView, ConstraintLayout toolbarLayout,
      AppCompatEditText nameInput, AppCompatEditText phoneInput, ConstraintLayout firstSectionLayout,
      LinearLayout firstRowLayout, ConstraintLayout secondSectionLayout,
      LinearLayout secondRowLayout, ConstraintLayout thirdSectionLayout,
      RecyclerView firstList, RecyclerView secondList, RecyclerView thirdList, TitleView titleView,
      EditText remarkInput, AppCompatTextView label1Text, AppCompatTextView label2Text,
      AppCompatTextView label3Text, AppCompatTextView label4Text, AppCompatTextView label5Text,
      AppCompatTextView label6Text, AppCompatTextView label7Text) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.firstSectionLayout = firstSectionLayout;
    this.firstRowLayout = firstRowLayout;
    this.secondSectionLayout = secondSectionLayout;
    this.secondRowLayout = secondRowLayout;
    this.thirdSectionLayout = thirdSectionLayout;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.titleView = titleView;
    this.remarkInput = remarkInput;
    this.label1Text = label1Text;
    this.label2Text = label2Text;
    this.label3Text = label3Text;
    this.label4Text = label4Text;
    this.label5Text = label5Text;
    this.label6Text = label6Text;
    this.label7Text = label7Text;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFormBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a standalone tree whose root has no
    // parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root, not parent, and bind
    // searches the right tree, while a non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.search_form_2, parent, false);
    // parent must not be null when this is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception is thrown after the
    // root was already added to parent.
    return bind(root);
  }

  @NonNull
  public static SearchFormBinding2 bind(@NonNull View rootView) {
    // Rewritten before every lookup, so when the labeled block is left early it names the lookup
    // that failed.
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      // Lookups follow this order; with toolbar_layout present but name_input and label_7_text
      // missing, the error names name_input, the second id checked.
      id = R.id.toolbar_layout;
      ConstraintLayout toolbarLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.name_input;
      AppCompatEditText nameInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.phone_input;
      AppCompatEditText phoneInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.first_section_layout;
      // Each cast assumes the layout declares this exact type; another type under the same id
      // throws ClassCastException rather than the missing-view error.
      ConstraintLayout firstSectionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstSectionLayout == null) {
        break missingId;
      }

      id = R.id.first_row_layout;
      LinearLayout firstRowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstRowLayout == null) {
        break missingId;
      }

      id = R.id.second_section_layout;
      ConstraintLayout secondSectionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondSectionLayout == null) {
        break missingId;
      }

      id = R.id.second_row_layout;
      LinearLayout secondRowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondRowLayout == null) {
        break missingId;
      }

      id = R.id.third_section_layout;
      ConstraintLayout thirdSectionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdSectionLayout == null) {
        break missingId;
      }

      // The three RecyclerView lookups are independent; any one of them being absent stops the
      // whole bind.
      id = R.id.first_list;
      RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.second_list;
      RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.third_list;
      RecyclerView thirdList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (thirdList == null) {
        break missingId;
      }

      // title_view is the same id the edit_profile binding looks up; the search is confined to
      // this root, so each layout resolves its own view.
      id = R.id.title_view;
      TitleView titleView = (TitleView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.remark_input;
      // Casting to EditText also accepts any subclass of it placed under remark_input.
      EditText remarkInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (remarkInput == null) {
        break missingId;
      }

      // label_1_text to label_7_text are checked one after another and stored in label1Text to
      // label7Text in the same order.
      id = R.id.label_1_text;
      AppCompatTextView label1Text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label1Text == null) {
        break missingId;
      }

      id = R.id.label_2_text;
      AppCompatTextView label2Text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label2Text == null) {
        break missingId;
      }

      id = R.id.label_3_text;
      AppCompatTextView label3Text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label3Text == null) {
        break missingId;
      }

      id = R.id.label_4_text;
      AppCompatTextView label4Text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label4Text == null) {
        break missingId;
      }

      id = R.id.label_5_text;
      AppCompatTextView label5Text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label5Text == null) {
        break missingId;
      }

      id = R.id.label_6_text;
      AppCompatTextView label6Text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label6Text == null) {
        break missingId;
      }

      id = R.id.label_7_text;
      AppCompatTextView label7Text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label7Text == null) {
        break missingId;
      }

      // Reached only after all twenty lookups return views; the root is cast last, so a root of
      // another type throws ClassCastException only here.
      return new SearchFormBinding2((ConstraintLayout) rootView, toolbarLayout, nameInput,
          phoneInput, firstSectionLayout, firstRowLayout, secondSectionLayout, secondRowLayout,
          thirdSectionLayout, firstList, secondList, thirdList, titleView, remarkInput, label1Text,
          label2Text, label3Text, label4Text, label5Text, label6Text, label7Text);
    }
    // getResourceName maps the int id to its package:type/entry name, and the NullPointerException
    // carries that name in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
