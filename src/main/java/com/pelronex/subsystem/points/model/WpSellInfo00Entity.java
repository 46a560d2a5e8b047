package com.pelronex.subsystem.points.model;

import javax.persistence.Entity;
import javax.persistence.Table;

import com.pelronex.subsystem.common.vo.SellInfoMonthVo;

/**
 * 按月查询的销售信息（SellInfoDao.getMonth："00" 本月或上月）：销售都在 WP_SELL_INFO，
 * 其他月份的名称 WpSellInfo01Entity…WpSellInfo12Entity 见 SellMonths.hbm.xml
 */
@Entity
@Table(name = "WP_SELL_INFO")
public class WpSellInfo00Entity extends SellInfoMonthVo {
}
