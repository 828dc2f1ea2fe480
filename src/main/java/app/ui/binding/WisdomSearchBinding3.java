/*
 * Binds fragment_wisdomsearch_location_item, whose root is a RelativeLayout, to 53 typed child
 * references. These include text labels, nested LinearLayout and RelativeLayout groups, six
 * EditText inputs, ImageViews, a ScrollView, one RecyclerView, four NoSRecycleView lists, two
 * MyEditView views and one RingJudgeView. inflate creates the tree and passes its root to bind.
 * bind looks each id up in a fixed order and builds the binding only after all 53 resolve. Every
 * field is final and set once, so a binding never changes which views it points to, though the
 * views themselves stay mutable.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;
import com.fenverex.dls.widget.MyEditView;
import com.fenverex.dls.widget.RingJudgeView;

public final class WisdomSearchBinding3 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout row1Layout;

  @NonNull
  public final LinearLayout row2Layout;

  @NonNull
  public final TextView row2Text;

  @NonNull
  public final LinearLayout row3Layout;

  @NonNull
  public final TextView row3Text;

  @NonNull
  public final LinearLayout row4Layout;

  @NonNull
  public final ImageView row4Icon;

  @NonNull
  public final LinearLayout row5Layout;

  @NonNull
  public final RingJudgeView ringJudgeView;

  /**
   * Declared as RecyclerView, so a view of that class or any subclass under result_list is
   * accepted.
   */
  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final NoSRecycleView searchList;

  @NonNull
  public final TextView searchTitle;

  /**
   * Typed as plain View, so any view class carrying the divider id passes the lookup without a
   * cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final MyEditView editView;

  @NonNull
  public final TextView text3;

  @NonNull
  public final LinearLayout layout3Group;

  @NonNull
  public final TextView text4;

  @NonNull
  public final EditText inputOne;

  @NonNull
  public final TextView text5;

  @NonNull
  public final LinearLayout layout4Group;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final NoSRecycleView list2;

  @NonNull
  public final EditText inputTwo;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final NoSRecycleView list3;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final EditText inputThree;

  @NonNull
  public final EditText inputFour;

  @NonNull
  public final EditText inputFive;

  @NonNull
  public final ImageView icon6;

  @NonNull
  public final ImageView icon7;

  @NonNull
  public final MyEditView editView2;

  @NonNull
  public final TextView text7;

  @NonNull
  public final LinearLayout layout5Group;

  @NonNull
  public final TextView text8;

  @NonNull
  public final EditText inputSix;

  @NonNull
  public final ScrollView scrollArea;

  @NonNull
  public final ImageView icon8;

  @NonNull
  public final NoSRecycleView list4;

  @NonNull
  public final TextView text9;

  @NonNull
  public final LinearLayout layout6Group;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final RelativeLayout footerLayout;

  /**
   * The 54 parameters are matched by position, and many share a type (TextView, ImageView,
   * LinearLayout, EditText). Reordering arguments in bind therefore compiles yet binds views to
   * the wrong fields. The argument order in bind's final call must mirror this list exactly.
   */
  public WisdomSearchBinding3(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull LinearLayout titleContainer, @NonNull TextView subtitleText,
      @NonNull LinearLayout contentContainer, @NonNull RelativeLayout headerLayout,
      @NonNull ImageView headerIcon, @NonNull TextView headerText, @NonNull LinearLayout row1Layout,
      @NonNull LinearLayout row2Layout, @NonNull TextView row2Text,
      @NonNull LinearLayout row3Layout, @NonNull TextView row3Text, @NonNull LinearLayout row4Layout,
      @NonNull ImageView row4Icon, @NonNull LinearLayout row5Layout,
      @NonNull RingJudgeView ringJudgeView, @NonNull RecyclerView resultList,
      @NonNull NoSRecycleView searchList, @NonNull TextView searchTitle, @NonNull View divider,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull MyEditView editView,
      @NonNull TextView text3, @NonNull LinearLayout layout3Group, @NonNull TextView text4,
      @NonNull EditText inputOne, @NonNull TextView text5, @NonNull LinearLayout layout4Group,
      @NonNull ImageView icon3, @NonNull NoSRecycleView list2, @NonNull EditText inputTwo,
      @NonNull ImageView icon4, @NonNull NoSRecycleView list3, @NonNull ImageView icon5,
      @NonNull TextView text6, @NonNull EditText inputThree, @NonNull EditText inputFour,
      @NonNull EditText inputFive, @NonNull ImageView icon6, @NonNull ImageView icon7,
      @NonNull MyEditView editView2, @NonNull TextView text7,
      @NonNull LinearLayout layout5Group, @NonNull TextView text8, @NonNull EditText inputSix,
      @NonNull ScrollView scrollArea, @NonNull ImageView icon8, @NonNull NoSRecycleView list4,
      @NonNull TextView text9, @NonNull LinearLayout layout6Group, @NonNull TextView footerText,
      @NonNull RelativeLayout footerLayout) {
    // Each assignment only stores the reference. Nothing is checked here, so the guarantee that no
    // field is null comes entirely from bind.
    this.rootView = rootView;
    this.titleText = titleText;
    this.titleContainer = titleContainer;
    this.subtitleText = subtitleText;
    this.contentContainer = contentContainer;
    this.headerLayout = headerLayout;
    this.headerIcon = headerIcon;
    this.headerText = headerText;
    this.row1Layout = row1Layout;
    this.row2Layout = row2Layout;
    this.row2Text = row2Text;
    this.row3Layout = row3Layout;
    this.row3Text = row3Text;
    this.row4Layout = row4Layout;
    this.row4Icon = row4Icon;
    this.row5Layout = row5Layout;
    this.ringJudgeView = ringJudgeView;
    this.resultList = resultList;
    this.searchList = searchList;
    this.searchTitle = searchTitle;
    this.divider = divider;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.editView = editView;
    this.text3 = text3;
    this.layout3Group = layout3Group;
    this.text4 = text4;
    this.inputOne = inputOne;
    this.text5 = text5;
    this.layout4Group = layout4Group;
    this.icon3 = icon3;
    this.list2 = list2;
    this.inputTwo = inputTwo;
    this.icon4 = icon4;
    this.list3 = list3;
    this.icon5 = icon5;
    this.text6 = text6;
    this.inputThree = inputThree;
    this.inputFour = inputFour;
    this.inputFive = inputFive;
    this.icon6 = icon6;
    this.icon7 = icon7;
    this.editView2 = editView2;
    this.text7 = text7;
    this.layout5Group = layout5Group;
    this.text8 = text8;
    this.inputSix = inputSix;
    this.scrollArea = scrollArea;
    this.icon8 = icon8;
    this.list4 = list4;
    this.text9 = text9;
    this.layout6Group = layout6Group;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout type rather than View, so callers can use RelativeLayout methods
    // on the root without casting.
    return rootView;
  }

  @NonNull
  public static WisdomSearchBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree. With no parent, the root's layout_ attributes are not applied until
    // something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WisdomSearchBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so layout params are built for it. Passing false
    // defers attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_wisdomsearch_location_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WisdomSearchBinding3 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets each failed check jump straight to the error code below without
    // nesting 53 ifs. The success path returns from inside the block, so code after it runs only
    // after a break.
    missingId: {
      // Lookups run top to bottom in this fixed sequence, so the reported id is the earliest
      // missing one in this sequence, not necessarily in the XML. For example, a layout lacking
      // both header_icon and footer_text reports header_icon.
      id = R.id.title_text;
      // findChildViewById returns a generic type cast to the declared local type. A title_text
      // view that is not a TextView throws ClassCastException here rather than producing the
      // missing-id message.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // findChildViewById searches the whole subtree below rootView. So header_layout and the
      // views looked up after it resolve the same way whether they are nested inside header_layout
      // or placed beside it.
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_icon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.row_1_layout;
      LinearLayout row1Layout = ViewBindings.findChildViewById(rootView, id);
      if (row1Layout == null) {
        break missingId;
      }

      id = R.id.row_2_layout;
      LinearLayout row2Layout = ViewBindings.findChildViewById(rootView, id);
      if (row2Layout == null) {
        break missingId;
      }

      id = R.id.row_2_text;
      TextView row2Text = ViewBindings.findChildViewById(rootView, id);
      if (row2Text == null) {
        break missingId;
      }

      id = R.id.row_3_layout;
      LinearLayout row3Layout = ViewBindings.findChildViewById(rootView, id);
      if (row3Layout == null) {
        break missingId;
      }

      id = R.id.row_3_text;
      TextView row3Text = ViewBindings.findChildViewById(rootView, id);
      if (row3Text == null) {
        break missingId;
      }

      id = R.id.row_4_layout;
      LinearLayout row4Layout = ViewBindings.findChildViewById(rootView, id);
      if (row4Layout == null) {
        break missingId;
      }

      id = R.id.row_4_icon;
      ImageView row4Icon = ViewBindings.findChildViewById(rootView, id);
      if (row4Icon == null) {
        break missingId;
      }

      id = R.id.row_5_layout;
      LinearLayout row5Layout = ViewBindings.findChildViewById(rootView, id);
      if (row5Layout == null) {
        break missingId;
      }

      id = R.id.ring_judge_view;
      // The view found must be a RingJudgeView or a subclass of it for this assignment to succeed.
      RingJudgeView ringJudgeView = ViewBindings.findChildViewById(rootView, id);
      if (ringJudgeView == null) {
        break missingId;
      }

      id = R.id.result_list;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.search_list;
      // search_list must be a NoSRecycleView or a subclass of it. A plain RecyclerView with this
      // id would throw ClassCastException at the assignment.
      NoSRecycleView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.search_title;
      TextView searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      // Because the local is a plain View, this check fails only when no view with the divider id
      // exists, never because of its class.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon_1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon_2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.edit_view;
      // edit_view must be a MyEditView or a subclass; any other class with this id fails the cast
      // at this assignment.
      MyEditView editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.text_3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.layout_3_group;
      LinearLayout layout3Group = ViewBindings.findChildViewById(rootView, id);
      if (layout3Group == null) {
        break missingId;
      }

      id = R.id.text_4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.input_one;
      // EditText accepts its subclasses, so an input widget deriving from EditText under input_one
      // binds normally.
      EditText inputOne = ViewBindings.findChildViewById(rootView, id);
      if (inputOne == null) {
        break missingId;
      }

      id = R.id.text_5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.layout_4_group;
      LinearLayout layout4Group = ViewBindings.findChildViewById(rootView, id);
      if (layout4Group == null) {
        break missingId;
      }

      id = R.id.icon_3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.list_2;
      // Like search_list, list_2 must be a NoSRecycleView or a subclass of it.
      NoSRecycleView list2 = ViewBindings.findChildViewById(rootView, id);
      if (list2 == null) {
        break missingId;
      }

      id = R.id.input_two;
      EditText inputTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputTwo == null) {
        break missingId;
      }

      id = R.id.icon_4;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.list_3;
      // list_3 has the same NoSRecycleView requirement. A type mismatch here surfaces as
      // ClassCastException, not as a missing-id error.
      NoSRecycleView list3 = ViewBindings.findChildViewById(rootView, id);
      if (list3 == null) {
        break missingId;
      }

      id = R.id.icon_5;
      ImageView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.text_6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.input_three;
      EditText inputThree = ViewBindings.findChildViewById(rootView, id);
      if (inputThree == null) {
        break missingId;
      }

      id = R.id.input_four;
      EditText inputFour = ViewBindings.findChildViewById(rootView, id);
      if (inputFour == null) {
        break missingId;
      }

      id = R.id.input_five;
      EditText inputFive = ViewBindings.findChildViewById(rootView, id);
      if (inputFive == null) {
        break missingId;
      }

      id = R.id.icon_6;
      ImageView icon6 = ViewBindings.findChildViewById(rootView, id);
      if (icon6 == null) {
        break missingId;
      }

      id = R.id.icon_7;
      ImageView icon7 = ViewBindings.findChildViewById(rootView, id);
      if (icon7 == null) {
        break missingId;
      }

      id = R.id.edit_view_2;
      // The second MyEditView lookup. It is independent of edit_view, and either one missing stops
      // the bind at its own step.
      MyEditView editView2 = ViewBindings.findChildViewById(rootView, id);
      if (editView2 == null) {
        break missingId;
      }

      id = R.id.text_7;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.layout_5_group;
      LinearLayout layout5Group = ViewBindings.findChildViewById(rootView, id);
      if (layout5Group == null) {
        break missingId;
      }

      id = R.id.text_8;
      TextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.input_six;
      EditText inputSix = ViewBindings.findChildViewById(rootView, id);
      if (inputSix == null) {
        break missingId;
      }

      id = R.id.scroll_area;
      // scroll_area must be a ScrollView or a subclass of it. Other scrolling containers with this
      // id fail the cast.
      ScrollView scrollArea = ViewBindings.findChildViewById(rootView, id);
      if (scrollArea == null) {
        break missingId;
      }

      id = R.id.icon_8;
      ImageView icon8 = ViewBindings.findChildViewById(rootView, id);
      if (icon8 == null) {
        break missingId;
      }

      id = R.id.list_4;
      // The last of the four NoSRecycleView lookups, with the same class requirement as the
      // others.
      NoSRecycleView list4 = ViewBindings.findChildViewById(rootView, id);
      if (list4 == null) {
        break missingId;
      }

      id = R.id.text_9;
      TextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = R.id.layout_6_group;
      LinearLayout layout6Group = ViewBindings.findChildViewById(rootView, id);
      if (layout6Group == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      // footer_layout is checked last. Passing this test means every one of the 53 lookups found a
      // view of the expected type.
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout. The arguments must
      // follow the constructor's parameter order position for position.
      return new WisdomSearchBinding3((RelativeLayout) rootView, titleText, titleContainer,
          subtitleText, contentContainer, headerLayout, headerIcon, headerText, row1Layout,
          row2Layout, row2Text, row3Layout, row3Text, row4Layout, row4Icon, row5Layout,
          ringJudgeView, resultList, searchList, searchTitle, divider, icon1, icon2, editView, text3,
          layout3Group, text4, inputOne, text5, layout4Group, icon3, list2, inputTwo, icon4, list3,
          icon5, text6, inputThree, inputFour, inputFive, icon6, icon7, editView2, text7,
          layout5Group, text8, inputSix, scrollArea, icon8, list4, text9, layout6Group, footerText,
          footerLayout);
    }
    // getResourceName maps the int id held in id back to its package:id/entry name. For example, a
    // missing footer_layout gives a string ending in id/footer_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means a caller can never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
