package androidx.databinding;

/**
 * The app's merged binder mapper, as the data-binding build generates it: it asks the app
 * module's mapper and, through it, the mappers of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Only the app module's mapper is registered; it brings in its libraries' mappers.
        addMapper(new com.seldelix.newreading3.DataBinderMapperImpl());
    }
}
