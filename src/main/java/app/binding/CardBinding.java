package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * classId is 0 or 1 depending on the constructor. action, header, card, firstText, secondText and
 * detail are Object because their view types differ between the two.
 */
public final class CardBinding {
  public final int classId;

  public final ConstraintLayout root;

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
   * extraImage and the three dividers are not stored.
   */
  public CardBinding(ConstraintLayout root, Button action, ImageView image,
      ConstraintLayout header, ConstraintLayout card, EditText firstText, EditText secondText,
      ImageView secondImage, ImageView thirdImage, ImageView extraImage, ImageView detail,
      View firstDivider, View secondDivider, View thirdDivider) {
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
  }

  /**
   * extraText, caption and both dividers are not stored. Arguments are positional and ordered
   * unlike the fields.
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
  }
}
