#!/usr/bin/env bash
# Start the app for a person: under Robolectric, from the launcher activity (see src/test/java/LaunchApp.java for the
# options), visible texts on stdout, screenshots in target/screenshots/ where native graphics is available.
#   build/launch-app.sh [-Dlaunch.server=true] [-Dlaunch.click=<step>,...] [-Dlaunch.activity=<class> -Dlaunch.extras=k=v;...]
#     [-Dlaunch.action=<action>] [-Dlaunch.wait=<ms>]
set -euo pipefail
cd "$(dirname "$0")/.."
case "$(uname -s)/$(uname -m)" in
  Linux/x86_64|Darwin/*) MODE=NATIVE ;;   # nativeruntime-dist-compat 1.0.19 has no linux/aarch64 library
  *) MODE=LEGACY ;;
esac
exec mvn -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false -Drobolectric.graphicsMode="$MODE" "$@"
