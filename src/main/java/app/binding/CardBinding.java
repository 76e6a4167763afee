/*
 * Wraps the views of two different layouts in one class, with classId telling which constructor
 * built it: 0 or 1. Each constructor fills the same generic slots, many typed Object because their
 * view types differ per kind. It then copies several slots into named fields so callers can read
 * views by their layout names. Fields used only by kind 1 stay null in kind 0, so a caller must
 * know the kind before reading them. getRoot returns the root layout for both kinds.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardBinding {
  public final int classId;

  public final ConstraintLayout root;

  /**
   * Object because kind 0 stores a Button here and kind 1 a TextView, so a caller must cast
   * according to classId.
   */
  public final Object action;

  public final ImageView image;

  public final Object header;

  public final Object card;

  public final Object firstText;

  public final Object secondText;

  public final ImageView secondImage;

  public final ImageView thirdImage;

  public final Object detail;

  /**
   * The views the login screen (kind 0) reads by name: etMobileNumber, etPassword, btnLogin and
   * btnTogglePassword. In kind 1 (item_product) they are tvName, tvPrice, tvDescription and btnAdd.
   */
  public Object textB;

  public Object inputText;

  public Object buttonA;

  public ImageView imageA;

  /**
   * Kind 1 (item_product) views read by name: imageB = btnFavorite, imageC = ivImage,
   * textA = btnEdit, textC = tvFavoriteDetail, cardA = cvBackground. Null in kind 0.
   */
  public ImageView imageB;

  public ImageView imageC;

  public TextView textA;

  public TextView textC;

  public CardView cardA;

  public CardBinding(ConstraintLayout root, Button action, ImageView image,
      ConstraintLayout header, ConstraintLayout card, EditText firstText, EditText secondText,
      ImageView secondImage, ImageView thirdImage, ImageView extraImage, ImageView detail,
      View firstDivider, View secondDivider, View thirdDivider) {
    // Kind 0 never assigns imageB through cardA, so they remain null for this kind.
    this.classId = 0;
    this.root = root;
    this.action = action;
    this.image = image;
    this.header = header;
    this.card = card;
    this.firstText = firstText;
    this.secondText = secondText;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.detail = detail;
    this.textB = firstText;
    this.inputText = secondText;
    this.buttonA = action;
    this.imageA = image;
  }

  /**
   * The kind 1 parameter list differs in order and types: header arrives as a TextView and card as
   * a CardView.
   */
  public CardBinding(ConstraintLayout root, ImageView image, TextView header,
      ImageView secondImage, CardView card, ImageView thirdImage, TextView action,
      TextView extraText, TextView detail, TextView firstText, TextView secondText,
      TextView caption, View firstDivider, View secondDivider) {
    this.classId = 1;
    this.root = root;
    this.image = image;
    this.header = header;
    this.secondImage = secondImage;
    this.card = card;
    this.thirdImage = thirdImage;
    this.action = action;
    this.detail = detail;
    this.firstText = firstText;
    this.secondText = secondText;
    // Each alias refers to the same view object as its slot, so a change made through either name
    // acts on one view.
    this.textB = firstText;
    this.inputText = secondText;
    this.buttonA = action;
    this.imageA = image;
    this.imageB = secondImage;
    this.imageC = thirdImage;
    this.textA = header;
    this.textC = detail;
    this.cardA = card;
  }

  public ConstraintLayout getRoot() {
    return root;
  }
}
