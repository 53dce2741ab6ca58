/*
 * Concrete binding for the photo gallery layout. It finds the root ConstraintLayout and the photos
 * RecyclerView and stores the view model, but because no expressions read the view model,
 * executeBindings only clears the dirty flag.
 */
package com.telletia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telletia.android.R;
import com.telletia.android.photo.PhotoGalleryViewModel;

public class FragmentPhotoGalleryBindingImpl extends FragmentPhotoGalleryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // photos is found by id and placed in slot 1, while the root sits in slot 0, which is why the
    // array size below is 2.
    sViewsWithIds.put(R.id.photos, 1);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentPhotoGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentPhotoGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 local fields mean no observable is ever registered, so onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x2 is the full-invalidation bit. executeBindings resets it to zero without touching
            // any view.
            mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable PhotoGalleryViewModel ViewModel) {
    // Sets no dirty bit and requests no rebind, because nothing in the layout reads the view
    // model.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the viewModel id is accepted, and any other id returns false.
    if (com.telletia.android.domain.model.BR.viewModel == variableId) {
      setViewModel((PhotoGalleryViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
