/*
 * Merges UrgentHelpDataBinderMapper into the app's data binding mapper when constructed.
 */
package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil loads.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new unnamed.UrgentHelpDataBinderMapper());
    }
}
