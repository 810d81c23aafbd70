// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler generates for
// the application module: the merged mapper holding the app module's mapper (which adds its dependencies).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dalravik.shesheng.DataBinderMapperImpl());
    }
}
