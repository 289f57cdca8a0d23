package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.xy.xframework.DataBinderMapperImpl());
    addMapper(new com.zalrotia.xtheme.DataBinderMapperImpl());
    addMapper(new com.zalrotia.vest.DataBinderMapperImpl());
    addMapper("com.zalrotia.common");
  }
}
