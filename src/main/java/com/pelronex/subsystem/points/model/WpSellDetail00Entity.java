package com.pelronex.subsystem.points.model;

import javax.persistence.Entity;
import javax.persistence.Table;

import com.pelronex.subsystem.common.vo.SellDetailMonthVo;

/**
 * 按月查询的销售明细（SellDetailDao.getMonth："00" 本月或上月）：明细都在 WP_SELL_DETAIL，
 * 其他月份的名称 WpSellDetail01Entity…WpSellDetail12Entity 见 SellMonths.hbm.xml
 */
@Entity
@Table(name = "WP_SELL_DETAIL")
public class WpSellDetail00Entity extends SellDetailMonthVo {
}
