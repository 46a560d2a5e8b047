package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class CityDao extends HibernateBaseQueryDAOImpl {
	/**
	 * @Method: loadProvinceInfo
	 * @Description: 加载所有省份信息
	 * @return
	 */
	public List loadProvinceInfo(){
		return super.queryHql("from SysCityEntity c where c.parentId = '0'", new Object[]{});
	}
	/**
	 * @Method: loadCityInfo
	 * @Description: 加载相应省份的城市信息
	 * @param provId
	 * @return
	 */
	public List loadCityInfo(int provId){
		return super.queryHql("from SysCityEntity c where c.parentId = ?", new Object[]{String.valueOf(provId)});
	}
	/**
	 * @Method: loadCountyInfo
	 * @Description: 加载相应城市的区/县地址信息
	 * @param cityId
	 * @return
	 */
	public List loadCountyInfo(int cityId){
		return super.queryHql("from SysCityEntity c where c.parentId = ?", new Object[]{String.valueOf(cityId)});
	}
	
	/**
	 * @Method: loadBankName
	 * @Description: 所有的银行信息
	 * @param cityName
	 * @param provName
	 * @return
	 */
	public List loadBankName(String cityName,String provName){
		return super.queryHql("from WpBankEntity b where b.province = ? and b.city = ? and b.parentId = 0", new Object[]{provName,cityName});
	}
	
	/**
	 * @Method: loadSitLBankName
	 * @Description: 二级银行信息
	 * @param bankId
	 * @return
	 */
	public List loadSitLBankName(int bankId){
		return super.queryHql("from WpBankEntity b where b.parentId = ?", new Object[]{bankId});
	}
	/**
	 * @Method: loadCityRegions
	 * @Description: 根据parentId加载相应的城市区域名
	 * @return
	 */
	public List loadCityRegions(String parentId){
		return super.queryHql("from SysCityEntity c where c.parentId = ?", new Object[]{parentId});
	}
}
