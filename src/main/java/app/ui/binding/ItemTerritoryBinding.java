/*
 * Holds a LinearLayout row with a text label and a plain View, both resolved once by bind and kept
 * in final fields. The no-parent inflate returns a detached row. The three-argument form lets a
 * parent supply layout params, and it adds the row to that parent only when attachToParent is
 * true.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenverex.dls.R;

/**
 * View binding of R.layout.item_territory.
 */
public final class ItemTerritoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelText;

  /**
   * The field is typed as plain View, so any view class under selected_indicator satisfies the
   * lookup without a ClassCastException.
   */
  @NonNull
  public final View selectedIndicator;

  private ItemTerritoryBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText, @NonNull View selectedIndicator) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.selectedIndicator = selectedIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTerritoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTerritoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is always passed here, a caller that gives a parent with attachToParent false
    // gets a row sized for that parent but still unattached, ready for its owner to add.
    View root = inflater.inflate(R.layout.item_territory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTerritoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.selected_indicator;
      View selectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicator == null) {
        break missingId;
      }

      // If both lookups succeed but the root is not a LinearLayout, the cast throws
      // ClassCastException instead of the missing-view message.
      return new ItemTerritoryBinding((LinearLayout) rootView, labelText, selectedIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
