#!/usr/bin/env bash
# System packages the build needs beyond Java 17 + Maven: Debian's aapt (Android 10 / API 29),
# the API 29 framework-res.apk it links against, and unzip (AARs are unpacked by scripts/aapt-res.sh).
set -euo pipefail
if command -v aapt >/dev/null && [ -f /usr/share/android-framework-res/framework-res.apk ] && command -v unzip >/dev/null; then
  exit 0
fi
SUDO=; [ "$(id -u)" -eq 0 ] || SUDO=sudo
$SUDO apt-get update
DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y --no-install-recommends aapt android-framework-res unzip
