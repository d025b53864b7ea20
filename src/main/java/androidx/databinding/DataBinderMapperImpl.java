package androidx.databinding;

/** Generated per app by the data binding compiler: DataBindingUtil instantiates this class by name. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.raldeto.android.DataBinderMapperImpl());
    }
}
