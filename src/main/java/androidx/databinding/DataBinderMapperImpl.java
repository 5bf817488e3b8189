package androidx.databinding;

/** The mapper DataBindingUtil loads by name: it merges the app's layout mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.fenralio.parent.DataBinderMapperImpl());
    }
}
