#!/usr/bin/env bash
# Starts a local MariaDB (if none answers) and creates the project's database and user
# with the values of src/main/resources/config.properties (jdbc.*).
set -euo pipefail
cd "$(dirname "$0")/.."
# native SQL writes table names in upper and lower case: store and compare them in lower case
conf=/etc/mysql/mariadb.conf.d/99-xh.cnf
if [ ! -f "$conf" ]; then
  printf '[mysqld]\nlower_case_table_names=1\n' > "$conf"
  mariadb-admin shutdown >/dev/null 2>&1 || true
  sleep 2
fi
if ! mariadb-admin ping >/dev/null 2>&1; then
  mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld 2>/dev/null || true
  (mariadbd-safe >/dev/null 2>&1 &)
  for i in $(seq 1 30); do mariadb-admin ping >/dev/null 2>&1 && break; sleep 1; done
fi
mariadb -e "CREATE DATABASE IF NOT EXISTS xh DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'xh'@'localhost' IDENTIFIED BY 'xh';
CREATE USER IF NOT EXISTS 'xh'@'127.0.0.1' IDENTIFIED BY 'xh';
GRANT ALL ON xh.* TO 'xh'@'localhost'; GRANT ALL ON xh.* TO 'xh'@'127.0.0.1'; FLUSH PRIVILEGES;"
