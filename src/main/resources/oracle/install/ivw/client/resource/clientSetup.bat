@echo off
rem Starts the client installer in setup wizard mode for the Oracle home this script lies in.
rem The installer's classes come from CLASSPATH; the arguments are passed on.
set ORACLE_HOME_DIR=%~dp0
java -Doracle.installer.setupWizard=true -Doracle.installer.oracleHome="%ORACLE_HOME_DIR:~0,-1%" -cp "%CLASSPATH%" oracle.install.ivw.client.example.ClientInstallExample %*
