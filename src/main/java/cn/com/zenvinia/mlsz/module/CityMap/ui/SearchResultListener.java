package cn.com.zenvinia.mlsz.module.CityMap.ui;

/**
 * Interface with no methods; SearchResultAdapter keeps a field of this type.
 */
public interface SearchResultListener {

}
