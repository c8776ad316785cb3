#!/bin/sh
# Starts the client installer in setup wizard mode for the Oracle home this script lies in.
# The installer's classes come from CLASSPATH; the arguments are passed on.
ORACLE_HOME_DIR=`cd "\`dirname "$0"\`" && pwd`
exec "${JAVA_HOME:+$JAVA_HOME/bin/}java" -Doracle.installer.setupWizard=true \
    -Doracle.installer.oracleHome="$ORACLE_HOME_DIR" -cp "$CLASSPATH" \
    oracle.install.ivw.client.example.ClientInstallExample "$@"
