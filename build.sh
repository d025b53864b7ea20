#!/usr/bin/env bash
# The one command for the whole build: installs Debian's aapt (v1) and framework-res.apk when they are
# missing, then runs Maven (resolve AARs, aapt, Kotlin + Java, Robolectric tests). Extra arguments go to mvn.
# Not -q: Surefire's "Tests run:" lines are the result.
set -euo pipefail
cd "$(dirname "$0")"
if [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v aapt >/dev/null 2>&1; then
  SUDO=""; [ "$(id -u)" = 0 ] || SUDO="sudo"
  $SUDO apt-get update -q
  $SUDO apt-get install -y -q aapt android-framework-res
fi
exec mvn -B -ntp verify "$@"
