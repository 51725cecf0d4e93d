package androidx.databinding;

/**
 * The generated root mapper that DataBindingUtil loads: it merges the app's mapper, which in turn
 * lists the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new th.go.pridarix.namtang.DataBinderMapperImpl());
    }
}
