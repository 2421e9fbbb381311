#!/usr/bin/env bash
# Makes the local MariaDB that the module runs on: installs it when missing, starts it, and
# creates the database mobilepay (anew, empty) and its user. The schema comes with the start.
set -euo pipefail

if ! command -v mariadbd >/dev/null 2>&1 && ! command -v mysqld >/dev/null 2>&1; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi

if ! mariadb-admin ping --silent >/dev/null 2>&1; then
    service mariadb start >/dev/null 2>&1 || (mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld && (mysqld_safe >/dev/null 2>&1 &))
    for _ in $(seq 1 60); do
        mariadb-admin ping --silent >/dev/null 2>&1 && break
        sleep 1
    done
fi

mariadb <<'SQL'
DROP DATABASE IF EXISTS mobilepay;
CREATE DATABASE mobilepay CHARACTER SET utf8mb4 COLLATE utf8mb4_general_ci;
CREATE USER IF NOT EXISTS 'mobilepay'@'localhost' IDENTIFIED BY 'mobilepay';
GRANT ALL PRIVILEGES ON mobilepay.* TO 'mobilepay'@'localhost';
FLUSH PRIVILEGES;
SQL
echo "MariaDB ready: database mobilepay on localhost:3306"
