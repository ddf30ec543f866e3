/*
 * Inflates course_list_item and finds its name, image, continue-learning text, price, discount,
 * coupon tag and tag list views once. Callers then fill these public fields for each course.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.stan.infty.R;

/**
 * Every field is final and set only in the constructor. Java does no null check, so a missing id
 * leaves that field null.
 */
public final class CourseListItemBinding implements ViewBinding {
  public final View rootView;
  public final TextView tvCourseName;
  public final ImageView ivCourseImage;
  public final TextView tvContinueLearning;
  public final LinearLayout llPrice;
  public final LinearLayout llCouponTag;
  public final TextView tvCouponTag;
  public final ImageView ivCouponTag;
  public final TextView tvPrice;
  public final TextView tvDiscountedPrice;
  public final TextView tvDiscount;
  public final RecyclerView rvCourseTags;

  private CourseListItemBinding(View rootView) {
    this.rootView = rootView;
    tvCourseName = rootView.findViewById(R.id.tv_course_name);
    ivCourseImage = rootView.findViewById(R.id.iv_course_image);
    tvContinueLearning = rootView.findViewById(R.id.tv_continue_learning);
    llPrice = rootView.findViewById(R.id.ll_price);
    llCouponTag = rootView.findViewById(R.id.ll_coupon_tag);
    tvCouponTag = rootView.findViewById(R.id.tv_coupon_tag);
    ivCouponTag = rootView.findViewById(R.id.iv_coupon_tag);
    tvPrice = rootView.findViewById(R.id.tv_price);
    tvDiscountedPrice = rootView.findViewById(R.id.tv_discounted_price);
    tvDiscount = rootView.findViewById(R.id.tv_discount);
    rvCourseTags = rootView.findViewById(R.id.rv_course_tags);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand, so the binding always wraps the item's
    // own view while parent still supplies its layout params. Attaching with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.course_list_item, parent, false);
    if (attachToParent) parent.addView(root);
    return new CourseListItemBinding(root);
  }
}
