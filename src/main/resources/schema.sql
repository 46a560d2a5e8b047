-- Objects the entities don't make (Hibernate's hbm2ddl makes the tables): sequences read with nextVAL (SequenceDao)
CREATE SEQUENCE IF NOT EXISTS sellerSeq;

-- Month tables of the sales reports (native SQL of SellInfoDao/SellDetailDao names WP_SELL_INFO_MM, WP_SELL_DETAIL_MM for
-- months before last): every sale stays in WP_SELL_INFO / WP_SELL_DETAIL, so each month table is a view of the plain table
CREATE OR REPLACE VIEW WP_SELL_INFO_01 AS SELECT * FROM WP_SELL_INFO;
CREATE OR REPLACE VIEW WP_SELL_INFO_02 AS SELECT * FROM WP_SELL_INFO;
CREATE OR REPLACE VIEW WP_SELL_INFO_03 AS SELECT * FROM WP_SELL_INFO;
CREATE OR REPLACE VIEW WP_SELL_INFO_04 AS SELECT * FROM WP_SELL_INFO;
CREATE OR REPLACE VIEW WP_SELL_INFO_05 AS SELECT * FROM WP_SELL_INFO;
CREATE OR REPLACE VIEW WP_SELL_INFO_06 AS SELECT * FROM WP_SELL_INFO;
CREATE OR REPLACE VIEW WP_SELL_INFO_07 AS SELECT * FROM WP_SELL_INFO;
CREATE OR REPLACE VIEW WP_SELL_INFO_08 AS SELECT * FROM WP_SELL_INFO;
CREATE OR REPLACE VIEW WP_SELL_INFO_09 AS SELECT * FROM WP_SELL_INFO;
CREATE OR REPLACE VIEW WP_SELL_INFO_10 AS SELECT * FROM WP_SELL_INFO;
CREATE OR REPLACE VIEW WP_SELL_INFO_11 AS SELECT * FROM WP_SELL_INFO;
CREATE OR REPLACE VIEW WP_SELL_INFO_12 AS SELECT * FROM WP_SELL_INFO;
CREATE OR REPLACE VIEW WP_SELL_DETAIL_01 AS SELECT * FROM WP_SELL_DETAIL;
CREATE OR REPLACE VIEW WP_SELL_DETAIL_02 AS SELECT * FROM WP_SELL_DETAIL;
CREATE OR REPLACE VIEW WP_SELL_DETAIL_03 AS SELECT * FROM WP_SELL_DETAIL;
CREATE OR REPLACE VIEW WP_SELL_DETAIL_04 AS SELECT * FROM WP_SELL_DETAIL;
CREATE OR REPLACE VIEW WP_SELL_DETAIL_05 AS SELECT * FROM WP_SELL_DETAIL;
CREATE OR REPLACE VIEW WP_SELL_DETAIL_06 AS SELECT * FROM WP_SELL_DETAIL;
CREATE OR REPLACE VIEW WP_SELL_DETAIL_07 AS SELECT * FROM WP_SELL_DETAIL;
CREATE OR REPLACE VIEW WP_SELL_DETAIL_08 AS SELECT * FROM WP_SELL_DETAIL;
CREATE OR REPLACE VIEW WP_SELL_DETAIL_09 AS SELECT * FROM WP_SELL_DETAIL;
CREATE OR REPLACE VIEW WP_SELL_DETAIL_10 AS SELECT * FROM WP_SELL_DETAIL;
CREATE OR REPLACE VIEW WP_SELL_DETAIL_11 AS SELECT * FROM WP_SELL_DETAIL;
CREATE OR REPLACE VIEW WP_SELL_DETAIL_12 AS SELECT * FROM WP_SELL_DETAIL;

-- Views over the sales tables, read by native SQL only
-- wp_active_seller: one row per seller and day with finished sales (SellerDao.loadChurnSellers)
CREATE OR REPLACE VIEW wp_active_seller AS
SELECT si.seller_id, date(si.sell_time) AS sell_date
FROM wp_sell_info si
WHERE si.status = '1' AND COALESCE(si.is_deleted, '0') = '0'
GROUP BY si.seller_id, date(si.sell_time);
-- wp_seller_commodity_report: the lines of finished sales with their day, type name and stock (SellDetailDao.loadSellDetailInfo)
CREATE OR REPLACE VIEW wp_seller_commodity_report AS
SELECT si.seller_id, date(si.sell_time) AS sell_date, r.commodity_type_id, t.name AS commodity_type_name,
	r.commodity_name, c.stock AS commodity_stock, r.sell_num, r.total_amount, r.sell_amount, r.gain_amount
FROM wp_sell_detail r
JOIN wp_sell_info si ON si.id = r.sell_id
LEFT JOIN wp_commodity_info c ON c.id = r.commodity_id
LEFT JOIN wp_commodity_type t ON t.id = r.commodity_type_id
WHERE si.status = '1' AND COALESCE(si.is_deleted, '0') = '0';
