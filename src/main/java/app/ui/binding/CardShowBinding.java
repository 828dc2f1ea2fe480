/*
 * Collects typed references to the views of the card show layout, so callers reach each text,
 * image, list and container through a field instead of calling findViewById. Either inflate
 * overload builds the layout and passes its root to bind. bind looks up every id in the same order
 * in which the fields are declared, stops at the first it cannot find and throws
 * NullPointerException naming it, and otherwise hands all views to the private constructor. The
 * root must be a RelativeLayout and is kept private, reached through getRoot. No field changes
 * after construction, and the class holds no listeners, data or other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.fenverex.dls.widget.RingJudgeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;

/** Typed references to the views of R.layout.activity_card_show. */
public final class CardShowBinding implements ViewBinding {
  /**
   * Private, unlike the view fields, so outside code reaches the root only through getRoot. It is
   * the same object bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The first id bind checks. If back_image is absent, the error names it and no other lookup
   * runs, so a layout missing several views reports only the earliest in this order.
   */
  @NonNull
  public final ImageView backImage;

  /**
   * Fields with no suffix and with a 2 or 3 suffix throughout this class are separate views with
   * separate ids, such as card_info_horizontal_photo and card_info_horizontal_photo2; setting an
   * image on one leaves the other as the layout defined it.
   */
  @NonNull
  public final ImageView cardInfoHorizontalPhoto;

  @NonNull
  public final ImageView cardInfoHorizontalPhoto2;

  /**
   * Typed ImageView, so the view with id card_info_image_layout_view must be an ImageView or
   * subclass. A container with that id would make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ImageView cardInfoImageLayoutView;

  /**
   * cardInfoSection is a LinearLayout below the root. bind finds every other field by searching
   * under rootView, not under this section, so moving a view out of the section does not break the
   * lookup.
   */
  @NonNull
  public final LinearLayout cardInfoSection;

  @NonNull
  public final ImageView cardInfoShareImageView;

  @NonNull
  public final ImageView cardInfoSharePhoto;

  /**
   * card_info_share_photo, card_info_share_photo1 and card_info_share_photo2 are three distinct
   * ids, each checked on its own in bind; removing any one of them from the layout fails the whole
   * bind.
   */
  @NonNull
  public final ImageView cardInfoSharePhoto1;

  @NonNull
  public final ImageView cardInfoSharePhoto2;

  /**
   * cardInfoVerticalPhoto and cardInfoVerticalPhoto2 mirror the horizontal pair: two ImageView
   * fields bound to card_info_vertical_photo and card_info_vertical_photo2.
   */
  @NonNull
  public final ImageView cardInfoVerticalPhoto;

  @NonNull
  public final ImageView cardInfoVerticalPhoto2;

  /**
   * Typed TextView. bind only finds it and sets no text or visibility, so it keeps whatever the
   * layout gives it until a caller changes it.
   */
  @NonNull
  public final TextView caseEmptyView;

  /**
   * caseInfoLayout is a LinearLayout; caseRecycler and caseTypeRecycler are found from the root
   * and need not be its children for bind to succeed.
   */
  @NonNull
  public final LinearLayout caseInfoLayout;

  /**
   * caseRecycler and caseTypeRecycler come back without an adapter set here. A RecyclerView lists
   * nothing until a caller supplies an adapter and a layout manager, either in code or through the
   * layout.
   */
  @NonNull
  public final RecyclerView caseRecycler;

  @NonNull
  public final RecyclerView caseTypeRecycler;

  /**
   * The catalog fields are plain TextView references. This class attaches no click listeners to
   * them or to any other view, so any handling comes from code that uses the binding.
   */
  @NonNull
  public final TextView catalogCardInfo;

  @NonNull
  public final TextView catalogContact;

  @NonNull
  public final TextView catalogCover;

  @NonNull
  public final TextView catalogDuty;

  @NonNull
  public final TextView catalogEducation;

  @NonNull
  public final TextView catalogHonor;

  /**
   * catalogIcon sits among the catalog text fields but is typed ImageView, so a TextView carrying
   * the catalog_icon id would throw ClassCastException in bind.
   */
  @NonNull
  public final ImageView catalogIcon;

  /**
   * catalogList is a LinearLayout. The catalog TextView fields are looked up from the root, so
   * bind does not require them to be children of this list.
   */
  @NonNull
  public final LinearLayout catalogList;

  @NonNull
  public final TextView catalogText;

  /**
   * catalogToggle is a TextView like its neighbours; any state it shows comes from the layout or
   * from the caller, not from this class.
   */
  @NonNull
  public final TextView catalogToggle;

  @NonNull
  public final TextView catalogWork;

  /**
   * confirmButton, discardButton, editButton and nextButton are typed TextView. Any TextView
   * subclass with the matching id, Button included, satisfies the lookup, but an ImageView with
   * one of those ids would not.
   */
  @NonNull
  public final TextView confirmButton;

  /**
   * contactSection, coverSection, dutySection, educationSection, honorSection and workSection are
   * all LinearLayout fields, each from its own id below the root.
   */
  @NonNull
  public final LinearLayout contactSection;

  /**
   * coverImage and shareCoverImage are separate ImageView fields from cover_image and
   * share_cover_image; loading a picture into one leaves the other unchanged.
   */
  @NonNull
  public final ImageView coverImage;

  /**
   * coverImageLayout and coverSection are both LinearLayout. Whether or not one is nested in the
   * other, bind finds each by id at any depth below the root.
   */
  @NonNull
  public final LinearLayout coverImageLayout;

  @NonNull
  public final LinearLayout coverSection;

  @NonNull
  public final TextView discardButton;

  /**
   * The duty, education and honor groups have the same shape: a TextView named as an empty view, a
   * RecyclerView and a LinearLayout section, each bound by its own id.
   */
  @NonNull
  public final TextView dutyEmptyView;

  @NonNull
  public final RecyclerView dutyRecycler;

  @NonNull
  public final LinearLayout dutySection;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final TextView educationEmptyView;

  @NonNull
  public final RecyclerView educationRecycler;

  @NonNull
  public final LinearLayout educationSection;

  /**
   * goodAtDomainText, personalDescText, practiceYearText and workUnitDescText are single TextView
   * fields with no numbered variants.
   */
  @NonNull
  public final TextView goodAtDomainText;

  @NonNull
  public final TextView honorEmptyView;

  @NonNull
  public final RecyclerView honorRecycler;

  @NonNull
  public final LinearLayout honorSection;

  /**
   * The horizontal fields come in sets with no suffix, 2 and 3 for address, email, mobile, name,
   * page view, practice areas and work unit. Each TextView has its own id, so filling one set
   * leaves the other two as the layout defined them.
   */
  @NonNull
  public final TextView horizontalAddress;

  @NonNull
  public final TextView horizontalAddress2;

  @NonNull
  public final TextView horizontalAddress3;

  /**
   * horizontalCardLayout is the only LinearLayout among the horizontal fields; the horizontal
   * TextViews are found from the root, not from inside it.
   */
  @NonNull
  public final LinearLayout horizontalCardLayout;

  @NonNull
  public final TextView horizontalEmail;

  @NonNull
  public final TextView horizontalEmail2;

  @NonNull
  public final TextView horizontalEmail3;

  @NonNull
  public final TextView horizontalMobile;

  @NonNull
  public final TextView horizontalMobile2;

  @NonNull
  public final TextView horizontalMobile3;

  @NonNull
  public final TextView horizontalName;

  @NonNull
  public final TextView horizontalName2;

  @NonNull
  public final TextView horizontalName3;

  @NonNull
  public final TextView horizontalPageView;

  @NonNull
  public final TextView horizontalPageView2;

  @NonNull
  public final TextView horizontalPageView3;

  @NonNull
  public final TextView horizontalPracticeAreas;

  @NonNull
  public final TextView horizontalPracticeAreas2;

  @NonNull
  public final TextView horizontalPracticeAreas3;

  @NonNull
  public final TextView horizontalWorkUnit;

  @NonNull
  public final TextView horizontalWorkUnit2;

  @NonNull
  public final TextView horizontalWorkUnit3;

  /**
   * The layout_eight fields have a single variant each: address, email, mobile, name, page view,
   * practice areas and work unit as TextView, plus LinearLayout containers for background, card
   * and header.
   */
  @NonNull
  public final TextView layoutEightAddress;

  /**
   * layoutEightBackground and shareLayoutEightBackground are two LinearLayout fields from
   * different ids; changing the background of one does not affect the other.
   */
  @NonNull
  public final LinearLayout layoutEightBackground;

  @NonNull
  public final LinearLayout layoutEightCard;

  @NonNull
  public final TextView layoutEightEmail;

  @NonNull
  public final LinearLayout layoutEightHeader;

  @NonNull
  public final TextView layoutEightMobile;

  @NonNull
  public final TextView layoutEightName;

  @NonNull
  public final TextView layoutEightPageView;

  @NonNull
  public final TextView layoutEightPracticeAreas;

  @NonNull
  public final TextView layoutEightWorkUnit;

  /**
   * layoutSevenCard is a lone LinearLayout; no text fields carry the seven name, and its share
   * counterpart is shareLayoutSevenCard.
   */
  @NonNull
  public final LinearLayout layoutSevenCard;

  /**
   * moreImage is an ImageView bound from more_image, like backImage, but in a later position in
   * the lookup order.
   */
  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView personalDescText;

  @NonNull
  public final TextView practiceYearText;

  /**
   * Typed NestedScrollView, the androidx class. It is not a subclass of ScrollView, so a plain
   * ScrollView with id scroll_view would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The share fields do not follow one pattern: name runs to 4; work unit and practice areas run
   * to 3; address, email, mobile and page view run to 2. A layout must carry every one of those
   * ids.
   */
  @NonNull
  public final TextView shareAddress;

  @NonNull
  public final TextView shareAddress2;

  @NonNull
  public final ImageView shareCoverImage;

  @NonNull
  public final TextView shareEmail;

  @NonNull
  public final TextView shareEmail2;

  /**
   * The share containers are LinearLayout fields: horizontal card, image layout, layout eight
   * background and card, layout seven card, vertical card, vertical photo layout, and vertical
   * type one and type three layouts.
   */
  @NonNull
  public final LinearLayout shareHorizontalCard;

  @NonNull
  public final LinearLayout shareImageLayout;

  @NonNull
  public final LinearLayout shareLayoutEightBackground;

  @NonNull
  public final LinearLayout shareLayoutEightCard;

  @NonNull
  public final LinearLayout shareLayoutSevenCard;

  @NonNull
  public final TextView shareMobile;

  @NonNull
  public final TextView shareMobile2;

  @NonNull
  public final TextView shareName;

  @NonNull
  public final TextView shareName2;

  @NonNull
  public final TextView shareName3;

  @NonNull
  public final TextView shareName4;

  @NonNull
  public final TextView sharePageView;

  @NonNull
  public final TextView sharePageView2;

  @NonNull
  public final TextView sharePracticeAreas;

  @NonNull
  public final TextView sharePracticeAreas2;

  @NonNull
  public final TextView sharePracticeAreas3;

  @NonNull
  public final LinearLayout shareVerticalCard;

  @NonNull
  public final LinearLayout shareVerticalPhotoLayout;

  @NonNull
  public final LinearLayout shareVerticalTypeOneLayout;

  /**
   * shareVerticalTypeThreeLayout has no type four counterpart among the share fields, though
   * verticalTypeFourLayout exists among the plain vertical ones.
   */
  @NonNull
  public final LinearLayout shareVerticalTypeThreeLayout;

  @NonNull
  public final TextView shareWorkUnit;

  @NonNull
  public final TextView shareWorkUnit2;

  @NonNull
  public final TextView shareWorkUnit3;

  /**
   * Typed plain View, so any kind of view with id status_bar_view passes. bind only checks that it
   * exists and does not size or colour it.
   */
  @NonNull
  public final View statusBarView;

  /**
   * RingJudgeView comes from the app's widget package. The view with id step_two_case_layout_img
   * must be that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final RingJudgeView stepTwoCaseLayoutImg;

  /**
   * switchCoverButton and switchCoverText are both TextView fields from switch_cover_button and
   * switch_cover_text.
   */
  @NonNull
  public final TextView switchCoverButton;

  @NonNull
  public final TextView switchCoverText;

  /**
   * titleBar shares the RelativeLayout type of the root but is a separate view. findChildViewById
   * searches the root's children and their descendants, not the root itself, so title_bar must sit
   * on a descendant.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleText;

  /**
   * The vertical fields come in singles and pairs: name, practice areas and work unit have a 2
   * variant, while address, email, mobile and page view have one each.
   */
  @NonNull
  public final TextView verticalAddress;

  /**
   * verticalCardLayout is a LinearLayout like horizontalCardLayout, and likewise does not have to
   * contain the vertical TextViews for bind to find them.
   */
  @NonNull
  public final LinearLayout verticalCardLayout;

  @NonNull
  public final TextView verticalEmail;

  @NonNull
  public final TextView verticalMobile;

  @NonNull
  public final TextView verticalName;

  @NonNull
  public final TextView verticalName2;

  @NonNull
  public final TextView verticalPageView;

  @NonNull
  public final TextView verticalPracticeAreas;

  @NonNull
  public final TextView verticalPracticeAreas2;

  /**
   * verticalTypeFourLayout, verticalTypeOneLayout and verticalTypeThreeLayout are declared in the
   * alphabetical order of their ids, four before one before three, and bind and the constructor
   * follow that same order.
   */
  @NonNull
  public final LinearLayout verticalTypeFourLayout;

  @NonNull
  public final LinearLayout verticalTypeOneLayout;

  @NonNull
  public final LinearLayout verticalTypeThreeLayout;

  @NonNull
  public final TextView verticalWorkUnit;

  @NonNull
  public final TextView verticalWorkUnit2;

  @NonNull
  public final LinearLayout workSection;

  /**
   * The last field and last lookup in bind, so a missing work_unit_desc_text is reported only
   * after every other id has been found.
   */
  @NonNull
  public final TextView workUnitDescText;

  /**
   * Private, so bind is the only way to get an instance. Most parameters share a type such as
   * TextView or LinearLayout, so reordering parameters without updating the call in bind still
   * compiles and silently binds the wrong views.
   */
  private CardShowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImage, @NonNull ImageView cardInfoHorizontalPhoto, @NonNull ImageView cardInfoHorizontalPhoto2, @NonNull ImageView cardInfoImageLayoutView, @NonNull LinearLayout cardInfoSection, @NonNull ImageView cardInfoShareImageView, @NonNull ImageView cardInfoSharePhoto, @NonNull ImageView cardInfoSharePhoto1, @NonNull ImageView cardInfoSharePhoto2, @NonNull ImageView cardInfoVerticalPhoto, @NonNull ImageView cardInfoVerticalPhoto2, @NonNull TextView caseEmptyView, @NonNull LinearLayout caseInfoLayout, @NonNull RecyclerView caseRecycler, @NonNull RecyclerView caseTypeRecycler, @NonNull TextView catalogCardInfo, @NonNull TextView catalogContact, @NonNull TextView catalogCover, @NonNull TextView catalogDuty, @NonNull TextView catalogEducation, @NonNull TextView catalogHonor, @NonNull ImageView catalogIcon, @NonNull LinearLayout catalogList, @NonNull TextView catalogText, @NonNull TextView catalogToggle, @NonNull TextView catalogWork, @NonNull TextView confirmButton, @NonNull LinearLayout contactSection, @NonNull ImageView coverImage, @NonNull LinearLayout coverImageLayout, @NonNull LinearLayout coverSection, @NonNull TextView discardButton, @NonNull TextView dutyEmptyView, @NonNull RecyclerView dutyRecycler, @NonNull LinearLayout dutySection, @NonNull TextView editButton, @NonNull TextView educationEmptyView, @NonNull RecyclerView educationRecycler, @NonNull LinearLayout educationSection, @NonNull TextView goodAtDomainText, @NonNull TextView honorEmptyView, @NonNull RecyclerView honorRecycler, @NonNull LinearLayout honorSection, @NonNull TextView horizontalAddress, @NonNull TextView horizontalAddress2, @NonNull TextView horizontalAddress3, @NonNull LinearLayout horizontalCardLayout, @NonNull TextView horizontalEmail, @NonNull TextView horizontalEmail2, @NonNull TextView horizontalEmail3, @NonNull TextView horizontalMobile, @NonNull TextView horizontalMobile2, @NonNull TextView horizontalMobile3, @NonNull TextView horizontalName, @NonNull TextView horizontalName2, @NonNull TextView horizontalName3, @NonNull TextView horizontalPageView, @NonNull TextView horizontalPageView2, @NonNull TextView horizontalPageView3, @NonNull TextView horizontalPracticeAreas, @NonNull TextView horizontalPracticeAreas2, @NonNull TextView horizontalPracticeAreas3, @NonNull TextView horizontalWorkUnit, @NonNull TextView horizontalWorkUnit2, @NonNull TextView horizontalWorkUnit3, @NonNull TextView layoutEightAddress, @NonNull LinearLayout layoutEightBackground, @NonNull LinearLayout layoutEightCard, @NonNull TextView layoutEightEmail, @NonNull LinearLayout layoutEightHeader, @NonNull TextView layoutEightMobile, @NonNull TextView layoutEightName, @NonNull TextView layoutEightPageView, @NonNull TextView layoutEightPracticeAreas, @NonNull TextView layoutEightWorkUnit, @NonNull LinearLayout layoutSevenCard, @NonNull ImageView moreImage, @NonNull TextView nextButton, @NonNull TextView personalDescText, @NonNull TextView practiceYearText, @NonNull NestedScrollView scrollView, @NonNull TextView shareAddress, @NonNull TextView shareAddress2, @NonNull ImageView shareCoverImage, @NonNull TextView shareEmail, @NonNull TextView shareEmail2, @NonNull LinearLayout shareHorizontalCard, @NonNull LinearLayout shareImageLayout, @NonNull LinearLayout shareLayoutEightBackground, @NonNull LinearLayout shareLayoutEightCard, @NonNull LinearLayout shareLayoutSevenCard, @NonNull TextView shareMobile, @NonNull TextView shareMobile2, @NonNull TextView shareName, @NonNull TextView shareName2, @NonNull TextView shareName3, @NonNull TextView shareName4, @NonNull TextView sharePageView, @NonNull TextView sharePageView2, @NonNull TextView sharePracticeAreas, @NonNull TextView sharePracticeAreas2, @NonNull TextView sharePracticeAreas3, @NonNull LinearLayout shareVerticalCard, @NonNull LinearLayout shareVerticalPhotoLayout, @NonNull LinearLayout shareVerticalTypeOneLayout, @NonNull LinearLayout shareVerticalTypeThreeLayout, @NonNull TextView shareWorkUnit, @NonNull TextView shareWorkUnit2, @NonNull TextView shareWorkUnit3, @NonNull View statusBarView, @NonNull RingJudgeView stepTwoCaseLayoutImg, @NonNull TextView switchCoverButton, @NonNull TextView switchCoverText, @NonNull RelativeLayout titleBar, @NonNull TextView titleText, @NonNull TextView verticalAddress, @NonNull LinearLayout verticalCardLayout, @NonNull TextView verticalEmail, @NonNull TextView verticalMobile, @NonNull TextView verticalName, @NonNull TextView verticalName2, @NonNull TextView verticalPageView, @NonNull TextView verticalPracticeAreas, @NonNull TextView verticalPracticeAreas2, @NonNull LinearLayout verticalTypeFourLayout, @NonNull LinearLayout verticalTypeOneLayout, @NonNull LinearLayout verticalTypeThreeLayout, @NonNull TextView verticalWorkUnit, @NonNull TextView verticalWorkUnit2, @NonNull LinearLayout workSection, @NonNull TextView workUnitDescText) {
    // Each assignment stores the argument as given. The NonNull annotations are not checked at run
    // time; they hold because bind passes only views it has already tested against null.
    this.rootView = rootView;
    this.backImage = backImage;
    this.cardInfoHorizontalPhoto = cardInfoHorizontalPhoto;
    this.cardInfoHorizontalPhoto2 = cardInfoHorizontalPhoto2;
    this.cardInfoImageLayoutView = cardInfoImageLayoutView;
    this.cardInfoSection = cardInfoSection;
    this.cardInfoShareImageView = cardInfoShareImageView;
    this.cardInfoSharePhoto = cardInfoSharePhoto;
    this.cardInfoSharePhoto1 = cardInfoSharePhoto1;
    this.cardInfoSharePhoto2 = cardInfoSharePhoto2;
    this.cardInfoVerticalPhoto = cardInfoVerticalPhoto;
    this.cardInfoVerticalPhoto2 = cardInfoVerticalPhoto2;
    this.caseEmptyView = caseEmptyView;
    this.caseInfoLayout = caseInfoLayout;
    this.caseRecycler = caseRecycler;
    this.caseTypeRecycler = caseTypeRecycler;
    this.catalogCardInfo = catalogCardInfo;
    this.catalogContact = catalogContact;
    this.catalogCover = catalogCover;
    this.catalogDuty = catalogDuty;
    this.catalogEducation = catalogEducation;
    this.catalogHonor = catalogHonor;
    this.catalogIcon = catalogIcon;
    this.catalogList = catalogList;
    this.catalogText = catalogText;
    this.catalogToggle = catalogToggle;
    this.catalogWork = catalogWork;
    this.confirmButton = confirmButton;
    this.contactSection = contactSection;
    this.coverImage = coverImage;
    this.coverImageLayout = coverImageLayout;
    this.coverSection = coverSection;
    this.discardButton = discardButton;
    this.dutyEmptyView = dutyEmptyView;
    this.dutyRecycler = dutyRecycler;
    this.dutySection = dutySection;
    this.editButton = editButton;
    this.educationEmptyView = educationEmptyView;
    this.educationRecycler = educationRecycler;
    this.educationSection = educationSection;
    this.goodAtDomainText = goodAtDomainText;
    this.honorEmptyView = honorEmptyView;
    this.honorRecycler = honorRecycler;
    this.honorSection = honorSection;
    this.horizontalAddress = horizontalAddress;
    this.horizontalAddress2 = horizontalAddress2;
    this.horizontalAddress3 = horizontalAddress3;
    this.horizontalCardLayout = horizontalCardLayout;
    this.horizontalEmail = horizontalEmail;
    this.horizontalEmail2 = horizontalEmail2;
    this.horizontalEmail3 = horizontalEmail3;
    this.horizontalMobile = horizontalMobile;
    this.horizontalMobile2 = horizontalMobile2;
    this.horizontalMobile3 = horizontalMobile3;
    this.horizontalName = horizontalName;
    this.horizontalName2 = horizontalName2;
    this.horizontalName3 = horizontalName3;
    this.horizontalPageView = horizontalPageView;
    this.horizontalPageView2 = horizontalPageView2;
    this.horizontalPageView3 = horizontalPageView3;
    this.horizontalPracticeAreas = horizontalPracticeAreas;
    this.horizontalPracticeAreas2 = horizontalPracticeAreas2;
    this.horizontalPracticeAreas3 = horizontalPracticeAreas3;
    this.horizontalWorkUnit = horizontalWorkUnit;
    this.horizontalWorkUnit2 = horizontalWorkUnit2;
    this.horizontalWorkUnit3 = horizontalWorkUnit3;
    this.layoutEightAddress = layoutEightAddress;
    this.layoutEightBackground = layoutEightBackground;
    this.layoutEightCard = layoutEightCard;
    this.layoutEightEmail = layoutEightEmail;
    this.layoutEightHeader = layoutEightHeader;
    this.layoutEightMobile = layoutEightMobile;
    this.layoutEightName = layoutEightName;
    this.layoutEightPageView = layoutEightPageView;
    this.layoutEightPracticeAreas = layoutEightPracticeAreas;
    this.layoutEightWorkUnit = layoutEightWorkUnit;
    this.layoutSevenCard = layoutSevenCard;
    this.moreImage = moreImage;
    this.nextButton = nextButton;
    this.personalDescText = personalDescText;
    this.practiceYearText = practiceYearText;
    this.scrollView = scrollView;
    this.shareAddress = shareAddress;
    this.shareAddress2 = shareAddress2;
    this.shareCoverImage = shareCoverImage;
    this.shareEmail = shareEmail;
    this.shareEmail2 = shareEmail2;
    this.shareHorizontalCard = shareHorizontalCard;
    this.shareImageLayout = shareImageLayout;
    this.shareLayoutEightBackground = shareLayoutEightBackground;
    this.shareLayoutEightCard = shareLayoutEightCard;
    this.shareLayoutSevenCard = shareLayoutSevenCard;
    this.shareMobile = shareMobile;
    this.shareMobile2 = shareMobile2;
    this.shareName = shareName;
    this.shareName2 = shareName2;
    this.shareName3 = shareName3;
    this.shareName4 = shareName4;
    this.sharePageView = sharePageView;
    this.sharePageView2 = sharePageView2;
    this.sharePracticeAreas = sharePracticeAreas;
    this.sharePracticeAreas2 = sharePracticeAreas2;
    this.sharePracticeAreas3 = sharePracticeAreas3;
    this.shareVerticalCard = shareVerticalCard;
    this.shareVerticalPhotoLayout = shareVerticalPhotoLayout;
    this.shareVerticalTypeOneLayout = shareVerticalTypeOneLayout;
    this.shareVerticalTypeThreeLayout = shareVerticalTypeThreeLayout;
    this.shareWorkUnit = shareWorkUnit;
    this.shareWorkUnit2 = shareWorkUnit2;
    this.shareWorkUnit3 = shareWorkUnit3;
    this.statusBarView = statusBarView;
    this.stepTwoCaseLayoutImg = stepTwoCaseLayoutImg;
    this.switchCoverButton = switchCoverButton;
    this.switchCoverText = switchCoverText;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.verticalAddress = verticalAddress;
    this.verticalCardLayout = verticalCardLayout;
    this.verticalEmail = verticalEmail;
    this.verticalMobile = verticalMobile;
    this.verticalName = verticalName;
    this.verticalName2 = verticalName2;
    this.verticalPageView = verticalPageView;
    this.verticalPracticeAreas = verticalPracticeAreas;
    this.verticalPracticeAreas2 = verticalPracticeAreas2;
    this.verticalTypeFourLayout = verticalTypeFourLayout;
    this.verticalTypeOneLayout = verticalTypeOneLayout;
    this.verticalTypeThreeLayout = verticalTypeThreeLayout;
    this.verticalWorkUnit = verticalWorkUnit;
    this.verticalWorkUnit2 = verticalWorkUnit2;
    this.workSection = workSection;
    this.workUnitDescText = workUnitDescText;
  }

  /**
   * Returns the private root, typed RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root has no parent LayoutParams and is not
   * attached to any view.
   */
  @NonNull
  public static CardShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent and attachToParent false, the root gets LayoutParams for that parent
   * but stays unattached, and the caller adds it later.
   */
  @NonNull
  public static CardShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches. Attaching happens only
    // through the explicit addView below, after the view tree is built.
    View root = inflater.inflate(R.layout.activity_card_show, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, including one inflated elsewhere. It must be a RelativeLayout containing
   * every id below, or the call throws.
   */
  @NonNull
  public static CardShowBinding bind(@NonNull View rootView) {
    // Set before each lookup and never reset, so when a break jumps out of the block it still
    // holds the failing id.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path; the return at the end
    // of the block is the only way to skip the throw.
    missingId: {
      id = R.id.back_image;
      // findChildViewById returns null when no descendant has the id. Its generic result is cast
      // on assignment, so a wrong view type throws ClassCastException here instead of reaching the
      // null check.
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.card_info_horizontal_photo;
      ImageView cardInfoHorizontalPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoHorizontalPhoto == null) {
        break missingId;
      }

      id = R.id.card_info_horizontal_photo2;
      ImageView cardInfoHorizontalPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoHorizontalPhoto2 == null) {
        break missingId;
      }

      id = R.id.card_info_image_layout_view;
      ImageView cardInfoImageLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoImageLayoutView == null) {
        break missingId;
      }

      id = R.id.card_info_section;
      // The first LinearLayout lookup. The declared type of each local must match the field type,
      // and a layout swapping a container for another ViewGroup class with the same id fails here.
      LinearLayout cardInfoSection = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoSection == null) {
        break missingId;
      }

      id = R.id.card_info_share_image_view;
      ImageView cardInfoShareImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoShareImageView == null) {
        break missingId;
      }

      id = R.id.card_info_share_photo;
      ImageView cardInfoSharePhoto = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoSharePhoto == null) {
        break missingId;
      }

      id = R.id.card_info_share_photo1;
      ImageView cardInfoSharePhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoSharePhoto1 == null) {
        break missingId;
      }

      id = R.id.card_info_share_photo2;
      ImageView cardInfoSharePhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoSharePhoto2 == null) {
        break missingId;
      }

      id = R.id.card_info_vertical_photo;
      ImageView cardInfoVerticalPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoVerticalPhoto == null) {
        break missingId;
      }

      id = R.id.card_info_vertical_photo2;
      ImageView cardInfoVerticalPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoVerticalPhoto2 == null) {
        break missingId;
      }

      id = R.id.case_empty_view;
      TextView caseEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (caseEmptyView == null) {
        break missingId;
      }

      id = R.id.case_info_layout;
      LinearLayout caseInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (caseInfoLayout == null) {
        break missingId;
      }

      id = R.id.case_recycler;
      // Returns the RecyclerView with no adapter attached; bind changes nothing on any view it
      // finds.
      RecyclerView caseRecycler = ViewBindings.findChildViewById(rootView, id);
      if (caseRecycler == null) {
        break missingId;
      }

      id = R.id.case_type_recycler;
      RecyclerView caseTypeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (caseTypeRecycler == null) {
        break missingId;
      }

      id = R.id.catalog_card_info;
      TextView catalogCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (catalogCardInfo == null) {
        break missingId;
      }

      id = R.id.catalog_contact;
      TextView catalogContact = ViewBindings.findChildViewById(rootView, id);
      if (catalogContact == null) {
        break missingId;
      }

      id = R.id.catalog_cover;
      TextView catalogCover = ViewBindings.findChildViewById(rootView, id);
      if (catalogCover == null) {
        break missingId;
      }

      id = R.id.catalog_duty;
      TextView catalogDuty = ViewBindings.findChildViewById(rootView, id);
      if (catalogDuty == null) {
        break missingId;
      }

      id = R.id.catalog_education;
      TextView catalogEducation = ViewBindings.findChildViewById(rootView, id);
      if (catalogEducation == null) {
        break missingId;
      }

      id = R.id.catalog_honor;
      TextView catalogHonor = ViewBindings.findChildViewById(rootView, id);
      if (catalogHonor == null) {
        break missingId;
      }

      id = R.id.catalog_icon;
      // Example of a type mismatch: if catalog_icon were placed on a TextView, findChildViewById
      // would find it, and the assignment to an ImageView local would throw ClassCastException,
      // not the NullPointerException below.
      ImageView catalogIcon = ViewBindings.findChildViewById(rootView, id);
      if (catalogIcon == null) {
        break missingId;
      }

      id = R.id.catalog_list;
      LinearLayout catalogList = ViewBindings.findChildViewById(rootView, id);
      if (catalogList == null) {
        break missingId;
      }

      id = R.id.catalog_text;
      TextView catalogText = ViewBindings.findChildViewById(rootView, id);
      if (catalogText == null) {
        break missingId;
      }

      id = R.id.catalog_toggle;
      TextView catalogToggle = ViewBindings.findChildViewById(rootView, id);
      if (catalogToggle == null) {
        break missingId;
      }

      id = R.id.catalog_work;
      TextView catalogWork = ViewBindings.findChildViewById(rootView, id);
      if (catalogWork == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.contact_section;
      LinearLayout contactSection = ViewBindings.findChildViewById(rootView, id);
      if (contactSection == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.cover_image_layout;
      LinearLayout coverImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverImageLayout == null) {
        break missingId;
      }

      id = R.id.cover_section;
      LinearLayout coverSection = ViewBindings.findChildViewById(rootView, id);
      if (coverSection == null) {
        break missingId;
      }

      id = R.id.discard_button;
      TextView discardButton = ViewBindings.findChildViewById(rootView, id);
      if (discardButton == null) {
        break missingId;
      }

      id = R.id.duty_empty_view;
      TextView dutyEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (dutyEmptyView == null) {
        break missingId;
      }

      id = R.id.duty_recycler;
      RecyclerView dutyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dutyRecycler == null) {
        break missingId;
      }

      id = R.id.duty_section;
      LinearLayout dutySection = ViewBindings.findChildViewById(rootView, id);
      if (dutySection == null) {
        break missingId;
      }

      id = R.id.edit_button;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.education_empty_view;
      TextView educationEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (educationEmptyView == null) {
        break missingId;
      }

      id = R.id.education_recycler;
      RecyclerView educationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (educationRecycler == null) {
        break missingId;
      }

      id = R.id.education_section;
      LinearLayout educationSection = ViewBindings.findChildViewById(rootView, id);
      if (educationSection == null) {
        break missingId;
      }

      id = R.id.good_at_domain_text;
      TextView goodAtDomainText = ViewBindings.findChildViewById(rootView, id);
      if (goodAtDomainText == null) {
        break missingId;
      }

      id = R.id.honor_empty_view;
      TextView honorEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (honorEmptyView == null) {
        break missingId;
      }

      id = R.id.honor_recycler;
      RecyclerView honorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (honorRecycler == null) {
        break missingId;
      }

      id = R.id.honor_section;
      LinearLayout honorSection = ViewBindings.findChildViewById(rootView, id);
      if (honorSection == null) {
        break missingId;
      }

      // The horizontal lookups run in sets of three, for example horizontal_address,
      // horizontal_address2 and horizontal_address3, so a layout with only the unsuffixed view
      // fails at horizontal_address2.
      id = R.id.horizontal_address;
      TextView horizontalAddress = ViewBindings.findChildViewById(rootView, id);
      if (horizontalAddress == null) {
        break missingId;
      }

      id = R.id.horizontal_address2;
      TextView horizontalAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalAddress2 == null) {
        break missingId;
      }

      id = R.id.horizontal_address3;
      TextView horizontalAddress3 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalAddress3 == null) {
        break missingId;
      }

      id = R.id.horizontal_card_layout;
      LinearLayout horizontalCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (horizontalCardLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_email;
      TextView horizontalEmail = ViewBindings.findChildViewById(rootView, id);
      if (horizontalEmail == null) {
        break missingId;
      }

      id = R.id.horizontal_email2;
      TextView horizontalEmail2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalEmail2 == null) {
        break missingId;
      }

      id = R.id.horizontal_email3;
      TextView horizontalEmail3 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalEmail3 == null) {
        break missingId;
      }

      id = R.id.horizontal_mobile;
      TextView horizontalMobile = ViewBindings.findChildViewById(rootView, id);
      if (horizontalMobile == null) {
        break missingId;
      }

      id = R.id.horizontal_mobile2;
      TextView horizontalMobile2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalMobile2 == null) {
        break missingId;
      }

      id = R.id.horizontal_mobile3;
      TextView horizontalMobile3 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalMobile3 == null) {
        break missingId;
      }

      id = R.id.horizontal_name;
      TextView horizontalName = ViewBindings.findChildViewById(rootView, id);
      if (horizontalName == null) {
        break missingId;
      }

      id = R.id.horizontal_name2;
      TextView horizontalName2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalName2 == null) {
        break missingId;
      }

      id = R.id.horizontal_name3;
      TextView horizontalName3 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalName3 == null) {
        break missingId;
      }

      id = R.id.horizontal_page_view;
      TextView horizontalPageView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalPageView == null) {
        break missingId;
      }

      id = R.id.horizontal_page_view2;
      TextView horizontalPageView2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalPageView2 == null) {
        break missingId;
      }

      id = R.id.horizontal_page_view3;
      TextView horizontalPageView3 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalPageView3 == null) {
        break missingId;
      }

      id = R.id.horizontal_practice_areas;
      TextView horizontalPracticeAreas = ViewBindings.findChildViewById(rootView, id);
      if (horizontalPracticeAreas == null) {
        break missingId;
      }

      id = R.id.horizontal_practice_areas2;
      TextView horizontalPracticeAreas2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalPracticeAreas2 == null) {
        break missingId;
      }

      id = R.id.horizontal_practice_areas3;
      TextView horizontalPracticeAreas3 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalPracticeAreas3 == null) {
        break missingId;
      }

      id = R.id.horizontal_work_unit;
      TextView horizontalWorkUnit = ViewBindings.findChildViewById(rootView, id);
      if (horizontalWorkUnit == null) {
        break missingId;
      }

      id = R.id.horizontal_work_unit2;
      TextView horizontalWorkUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalWorkUnit2 == null) {
        break missingId;
      }

      id = R.id.horizontal_work_unit3;
      TextView horizontalWorkUnit3 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalWorkUnit3 == null) {
        break missingId;
      }

      // The layout_eight lookups mix TextView and LinearLayout types in id order: address,
      // background, card, email, header and so on, each with its own declared type.
      id = R.id.layout_eight_address;
      TextView layoutEightAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutEightAddress == null) {
        break missingId;
      }

      id = R.id.layout_eight_background;
      LinearLayout layoutEightBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutEightBackground == null) {
        break missingId;
      }

      id = R.id.layout_eight_card;
      LinearLayout layoutEightCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutEightCard == null) {
        break missingId;
      }

      id = R.id.layout_eight_email;
      TextView layoutEightEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEightEmail == null) {
        break missingId;
      }

      id = R.id.layout_eight_header;
      LinearLayout layoutEightHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutEightHeader == null) {
        break missingId;
      }

      id = R.id.layout_eight_mobile;
      TextView layoutEightMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutEightMobile == null) {
        break missingId;
      }

      id = R.id.layout_eight_name;
      TextView layoutEightName = ViewBindings.findChildViewById(rootView, id);
      if (layoutEightName == null) {
        break missingId;
      }

      id = R.id.layout_eight_page_view;
      TextView layoutEightPageView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEightPageView == null) {
        break missingId;
      }

      id = R.id.layout_eight_practice_areas;
      TextView layoutEightPracticeAreas = ViewBindings.findChildViewById(rootView, id);
      if (layoutEightPracticeAreas == null) {
        break missingId;
      }

      id = R.id.layout_eight_work_unit;
      TextView layoutEightWorkUnit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEightWorkUnit == null) {
        break missingId;
      }

      id = R.id.layout_seven_card;
      LinearLayout layoutSevenCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutSevenCard == null) {
        break missingId;
      }

      id = R.id.more_image;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.next_button;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.personal_desc_text;
      TextView personalDescText = ViewBindings.findChildViewById(rootView, id);
      if (personalDescText == null) {
        break missingId;
      }

      id = R.id.practice_year_text;
      TextView practiceYearText = ViewBindings.findChildViewById(rootView, id);
      if (practiceYearText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // Only a NestedScrollView or one of its subclasses passes this assignment.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share_address;
      TextView shareAddress = ViewBindings.findChildViewById(rootView, id);
      if (shareAddress == null) {
        break missingId;
      }

      id = R.id.share_address2;
      TextView shareAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (shareAddress2 == null) {
        break missingId;
      }

      id = R.id.share_cover_image;
      ImageView shareCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (shareCoverImage == null) {
        break missingId;
      }

      id = R.id.share_email;
      TextView shareEmail = ViewBindings.findChildViewById(rootView, id);
      if (shareEmail == null) {
        break missingId;
      }

      id = R.id.share_email2;
      TextView shareEmail2 = ViewBindings.findChildViewById(rootView, id);
      if (shareEmail2 == null) {
        break missingId;
      }

      id = R.id.share_horizontal_card;
      LinearLayout shareHorizontalCard = ViewBindings.findChildViewById(rootView, id);
      if (shareHorizontalCard == null) {
        break missingId;
      }

      id = R.id.share_image_layout;
      LinearLayout shareImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareImageLayout == null) {
        break missingId;
      }

      id = R.id.share_layout_eight_background;
      LinearLayout shareLayoutEightBackground = ViewBindings.findChildViewById(rootView, id);
      if (shareLayoutEightBackground == null) {
        break missingId;
      }

      id = R.id.share_layout_eight_card;
      LinearLayout shareLayoutEightCard = ViewBindings.findChildViewById(rootView, id);
      if (shareLayoutEightCard == null) {
        break missingId;
      }

      id = R.id.share_layout_seven_card;
      LinearLayout shareLayoutSevenCard = ViewBindings.findChildViewById(rootView, id);
      if (shareLayoutSevenCard == null) {
        break missingId;
      }

      id = R.id.share_mobile;
      TextView shareMobile = ViewBindings.findChildViewById(rootView, id);
      if (shareMobile == null) {
        break missingId;
      }

      id = R.id.share_mobile2;
      TextView shareMobile2 = ViewBindings.findChildViewById(rootView, id);
      if (shareMobile2 == null) {
        break missingId;
      }

      id = R.id.share_name;
      TextView shareName = ViewBindings.findChildViewById(rootView, id);
      if (shareName == null) {
        break missingId;
      }

      id = R.id.share_name2;
      TextView shareName2 = ViewBindings.findChildViewById(rootView, id);
      if (shareName2 == null) {
        break missingId;
      }

      id = R.id.share_name3;
      TextView shareName3 = ViewBindings.findChildViewById(rootView, id);
      if (shareName3 == null) {
        break missingId;
      }

      id = R.id.share_name4;
      TextView shareName4 = ViewBindings.findChildViewById(rootView, id);
      if (shareName4 == null) {
        break missingId;
      }

      id = R.id.share_page_view;
      TextView sharePageView = ViewBindings.findChildViewById(rootView, id);
      if (sharePageView == null) {
        break missingId;
      }

      id = R.id.share_page_view2;
      TextView sharePageView2 = ViewBindings.findChildViewById(rootView, id);
      if (sharePageView2 == null) {
        break missingId;
      }

      id = R.id.share_practice_areas;
      TextView sharePracticeAreas = ViewBindings.findChildViewById(rootView, id);
      if (sharePracticeAreas == null) {
        break missingId;
      }

      id = R.id.share_practice_areas2;
      TextView sharePracticeAreas2 = ViewBindings.findChildViewById(rootView, id);
      if (sharePracticeAreas2 == null) {
        break missingId;
      }

      id = R.id.share_practice_areas3;
      TextView sharePracticeAreas3 = ViewBindings.findChildViewById(rootView, id);
      if (sharePracticeAreas3 == null) {
        break missingId;
      }

      id = R.id.share_vertical_card;
      LinearLayout shareVerticalCard = ViewBindings.findChildViewById(rootView, id);
      if (shareVerticalCard == null) {
        break missingId;
      }

      id = R.id.share_vertical_photo_layout;
      LinearLayout shareVerticalPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareVerticalPhotoLayout == null) {
        break missingId;
      }

      id = R.id.share_vertical_type_one_layout;
      LinearLayout shareVerticalTypeOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareVerticalTypeOneLayout == null) {
        break missingId;
      }

      id = R.id.share_vertical_type_three_layout;
      LinearLayout shareVerticalTypeThreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareVerticalTypeThreeLayout == null) {
        break missingId;
      }

      id = R.id.share_work_unit;
      TextView shareWorkUnit = ViewBindings.findChildViewById(rootView, id);
      if (shareWorkUnit == null) {
        break missingId;
      }

      id = R.id.share_work_unit2;
      TextView shareWorkUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (shareWorkUnit2 == null) {
        break missingId;
      }

      id = R.id.share_work_unit3;
      TextView shareWorkUnit3 = ViewBindings.findChildViewById(rootView, id);
      if (shareWorkUnit3 == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      // The one lookup typed plain View, so only a missing status_bar_view can fail here, never a
      // type mismatch.
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.step_two_case_layout_img;
      // Fails with ClassCastException if step_two_case_layout_img is on a view that is not a
      // RingJudgeView.
      RingJudgeView stepTwoCaseLayoutImg = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoCaseLayoutImg == null) {
        break missingId;
      }

      id = R.id.switch_cover_button;
      TextView switchCoverButton = ViewBindings.findChildViewById(rootView, id);
      if (switchCoverButton == null) {
        break missingId;
      }

      id = R.id.switch_cover_text;
      TextView switchCoverText = ViewBindings.findChildViewById(rootView, id);
      if (switchCoverText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // A RelativeLayout below the root. The root itself is never matched, even if it carries the
      // title_bar id.
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vertical_address;
      TextView verticalAddress = ViewBindings.findChildViewById(rootView, id);
      if (verticalAddress == null) {
        break missingId;
      }

      id = R.id.vertical_card_layout;
      LinearLayout verticalCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (verticalCardLayout == null) {
        break missingId;
      }

      id = R.id.vertical_email;
      TextView verticalEmail = ViewBindings.findChildViewById(rootView, id);
      if (verticalEmail == null) {
        break missingId;
      }

      id = R.id.vertical_mobile;
      TextView verticalMobile = ViewBindings.findChildViewById(rootView, id);
      if (verticalMobile == null) {
        break missingId;
      }

      id = R.id.vertical_name;
      TextView verticalName = ViewBindings.findChildViewById(rootView, id);
      if (verticalName == null) {
        break missingId;
      }

      id = R.id.vertical_name2;
      TextView verticalName2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalName2 == null) {
        break missingId;
      }

      id = R.id.vertical_page_view;
      TextView verticalPageView = ViewBindings.findChildViewById(rootView, id);
      if (verticalPageView == null) {
        break missingId;
      }

      id = R.id.vertical_practice_areas;
      TextView verticalPracticeAreas = ViewBindings.findChildViewById(rootView, id);
      if (verticalPracticeAreas == null) {
        break missingId;
      }

      id = R.id.vertical_practice_areas2;
      TextView verticalPracticeAreas2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalPracticeAreas2 == null) {
        break missingId;
      }

      id = R.id.vertical_type_four_layout;
      LinearLayout verticalTypeFourLayout = ViewBindings.findChildViewById(rootView, id);
      if (verticalTypeFourLayout == null) {
        break missingId;
      }

      id = R.id.vertical_type_one_layout;
      LinearLayout verticalTypeOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (verticalTypeOneLayout == null) {
        break missingId;
      }

      id = R.id.vertical_type_three_layout;
      LinearLayout verticalTypeThreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (verticalTypeThreeLayout == null) {
        break missingId;
      }

      id = R.id.vertical_work_unit;
      TextView verticalWorkUnit = ViewBindings.findChildViewById(rootView, id);
      if (verticalWorkUnit == null) {
        break missingId;
      }

      id = R.id.vertical_work_unit2;
      TextView verticalWorkUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalWorkUnit2 == null) {
        break missingId;
      }

      id = R.id.work_section;
      LinearLayout workSection = ViewBindings.findChildViewById(rootView, id);
      if (workSection == null) {
        break missingId;
      }

      id = R.id.work_unit_desc_text;
      // The final lookup; reaching the return below means every id in the layout was found with
      // the expected type.
      TextView workUnitDescText = ViewBindings.findChildViewById(rootView, id);
      if (workUnitDescText == null) {
        break missingId;
      }

      // Passes the locals in constructor order. The cast of rootView to RelativeLayout is the only
      // check on the root's type and runs after all lookups, so a root of another type throws
      // ClassCastException here.
      return new CardShowBinding((RelativeLayout) rootView, backImage, cardInfoHorizontalPhoto, cardInfoHorizontalPhoto2, cardInfoImageLayoutView, cardInfoSection, cardInfoShareImageView, cardInfoSharePhoto, cardInfoSharePhoto1, cardInfoSharePhoto2, cardInfoVerticalPhoto, cardInfoVerticalPhoto2, caseEmptyView, caseInfoLayout, caseRecycler, caseTypeRecycler, catalogCardInfo, catalogContact, catalogCover, catalogDuty, catalogEducation, catalogHonor, catalogIcon, catalogList, catalogText, catalogToggle, catalogWork, confirmButton, contactSection, coverImage, coverImageLayout, coverSection, discardButton, dutyEmptyView, dutyRecycler, dutySection, editButton, educationEmptyView, educationRecycler, educationSection, goodAtDomainText, honorEmptyView, honorRecycler, honorSection, horizontalAddress, horizontalAddress2, horizontalAddress3, horizontalCardLayout, horizontalEmail, horizontalEmail2, horizontalEmail3, horizontalMobile, horizontalMobile2, horizontalMobile3, horizontalName, horizontalName2, horizontalName3, horizontalPageView, horizontalPageView2, horizontalPageView3, horizontalPracticeAreas, horizontalPracticeAreas2, horizontalPracticeAreas3, horizontalWorkUnit, horizontalWorkUnit2, horizontalWorkUnit3, layoutEightAddress, layoutEightBackground, layoutEightCard, layoutEightEmail, layoutEightHeader, layoutEightMobile, layoutEightName, layoutEightPageView, layoutEightPracticeAreas, layoutEightWorkUnit, layoutSevenCard, moreImage, nextButton, personalDescText, practiceYearText, scrollView, shareAddress, shareAddress2, shareCoverImage, shareEmail, shareEmail2, shareHorizontalCard, shareImageLayout, shareLayoutEightBackground, shareLayoutEightCard, shareLayoutSevenCard, shareMobile, shareMobile2, shareName, shareName2, shareName3, shareName4, sharePageView, sharePageView2, sharePracticeAreas, sharePracticeAreas2, sharePracticeAreas3, shareVerticalCard, shareVerticalPhotoLayout, shareVerticalTypeOneLayout, shareVerticalTypeThreeLayout, shareWorkUnit, shareWorkUnit2, shareWorkUnit3, statusBarView, stepTwoCaseLayoutImg, switchCoverButton, switchCoverText, titleBar, titleText, verticalAddress, verticalCardLayout, verticalEmail, verticalMobile, verticalName, verticalName2, verticalPageView, verticalPracticeAreas, verticalPracticeAreas2, verticalTypeFourLayout, verticalTypeOneLayout, verticalTypeThreeLayout, verticalWorkUnit, verticalWorkUnit2, workSection, workUnitDescText);
    }
    // getResourceName maps the id to a name of the form package:id/entry; for example, a missing
    // scroll_view yields a name ending in id/scroll_view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers catching it see a missing view
    // reported the same way as any other null failure; the message is the only way to tell which
    // id caused it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
