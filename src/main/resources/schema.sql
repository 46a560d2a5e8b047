-- Objects the entities don't make (Hibernate's hbm2ddl makes the tables): sequences read with nextVAL (SequenceDao)
CREATE SEQUENCE IF NOT EXISTS sellerSeq;
