package androidx.databinding;

/**
 * Entry point DataBindingUtil loads by name; it merges the app's mapper (which in turn lists the
 * base adapters mapper as a dependency).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new fm.mumo.music.DataBinderMapperImpl());
  }
}
