/*
 * Gives DataBindingUtil one root mapper that covers the app package and its feature and util
 * packages.
 */
package androidx.databinding;

/**
 * Root mapper that DataBindingUtil creates. The app's mappers are added by package name and loaded
 * on the first lookup, so a mapper whose package is not in the build yet is skipped. The app's root
 * mapper brings in every other module mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.telletia.android");
    addMapper("com.telletia.android.presentation.feature");
    addMapper("com.telletia.android.util");
  }
}
