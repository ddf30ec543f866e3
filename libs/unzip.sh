#!/bin/bash
# Unpacks each AAR: classes into this module's classes, assets into target/assets (Robolectric's merged assets),
# and rewrites three library XML forms that Debian's aapt (v1) refuses.
set -e
mkdir -p target/classes target/assets
for a in target/aar/*.aar; do
  d=${a%.aar}; rm -rf $d; mkdir -p $d; unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d target/classes -x 'META-INF/*'
  # Kotlin finds a library's top-level functions (such as viewModelScope) through its .kotlin_module
  [ -f $d/classes.jar ] && { unzip -qo $d/classes.jar 'META-INF/*.kotlin_module' -d target/classes 2>/dev/null || true; }
  [ -d $d/assets ] && cp -r $d/assets/. target/assets/
  if [ -d $d/res ]; then
    find $d/res -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g; s/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    find $d/res -name '*.xml' -path '*layout*' -exec sed -i 's/"@id\//"@+id\//g' {} +
  fi
done
