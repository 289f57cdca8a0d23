#!/bin/bash
# the WeChat OpenSDK classes are built for Android (dex) and carry no
# stack map frames, which the JVM's verifier requires from class version 51 (Java 7) on. Marking
# those classes version 50 lets the JVM fall back to its type-inferring verifier, as it does for
# Java 6 classes. Usage: pay-sdk-verifier.sh <classes dir>
set -euo pipefail
for dir in "$1/com/tencent/mm/opensdk"; do
  [ -d "$dir" ] || continue
  find "$dir" -name '*.class' -print0 | while IFS= read -r -d '' f; do
    if [ "$(od -An -tu1 -j7 -N1 "$f" | tr -d ' ')" = 51 ]; then
      printf '\x32' | dd of="$f" bs=1 seek=7 conv=notrunc status=none
    fi
  done
done
