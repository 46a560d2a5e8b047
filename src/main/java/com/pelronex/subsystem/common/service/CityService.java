/*
 * Supplies region and bank lookups through CityDao: provinces, cities by province, counties by
 * city, bank names by city and province names, and city regions by parent id. Every method
 * forwards directly to the DAO.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.subsystem.common.dao.CityDao;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
@SuppressWarnings({"unchecked","rawtypes"})
public class CityService {
	
	@Autowired
	private CityDao cityDao;

	public List loadProvinceInfo() {
		return cityDao.loadProvinceInfo();
	}
	
	// Takes the province id as an int, while loadCityRegions takes its parent id as a String.
	public List loadCityInfo(int provId) {
		return cityDao.loadCityInfo(provId);
	}
	
	public List loadCountyInfo(int cityId) {
		return cityDao.loadCountyInfo(cityId);
	}

	// The city name is passed first and the province name second, the same order the DAO expects.
	public List loadBankName(String cityName,String provName) {
		return cityDao.loadBankName(cityName, provName);
	}
	
	public List loadSitLBankName(int bankId) {
		return cityDao.loadSitLBankName(bankId);
	}
	
	public List loadCityRegions(String parentId) {
		return cityDao.loadCityRegions(parentId);
	}

}
