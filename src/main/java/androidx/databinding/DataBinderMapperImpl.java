package androidx.databinding;

/** The mapper DataBindingUtil looks up by this name: it holds the app's own mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new io.zenderen.zenderen.DataBinderMapperImpl());
    }
}
