#!/bin/bash
# 1. target/src: the sources that are built, as links to src/main/java and stubs/libs, less the
#    first-commit files that README.md lists under "Not yet in the build" (a file or a whole folder).
# 2. R for every package that the code imports, from one resource table (Debian's aapt, v1).
set -e
T=target; L=../libs/target/aar; P=co.classplus.app
rm -rf $T/src; mkdir -p $T/src $T/generated-sources/r $T/assets
cp -rs $PWD/../src/main/java/. $PWD/../stubs/libs/. $T/src/
sed -n '/^## Not yet in the build/,/^## /p' ../README.md | grep -o '`src/main/java/[^`]*`' | tr -d '`' |
  sed 's|^src/main/java/||' | while read -r f; do rm -rf "$T/src/$f"; done
pkgs="co.stan.infty:com.xprep.library.lorvilix"; sargs=""
for d in $L/*/; do
  [ -d $d/res ] && sargs="$sargs -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
cp -r ../libs/target/assets/. $T/assets/
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $sargs \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$pkgs" -A $T/assets -F $T/resources.ap_
