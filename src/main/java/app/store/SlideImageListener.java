/*
 * Image-click listener that ignores every tap. StoreDetailObserver gives it to the store gallery
 * adapter, so tapping a slide does nothing.
 */
package app.store;

import com.or.cafe_amazon.model.base.BaseImage;
import com.or.cafe_amazon.utility.custom.view.slide_pager.CustomSlidePager;

public final class SlideImageListener implements CustomSlidePager.OnImageClickListener {
    @Override // com.or.cafe_amazon.utility.custom.view.slide_pager.CustomSlidePager.OnImageClickListener
    public void onImageClick(BaseImage baseImage) {
    }
}
