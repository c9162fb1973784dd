package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil loads: the urgent-help layouts and the mappers they depend on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new unnamed.UrgentHelpDataBinderMapper());
    }
}
