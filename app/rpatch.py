#!/usr/bin/env python3
"""Puts back into the generated R classes the styleable entries of android attributes that are newer
than the framework aapt links against (libs/normalize.py took them out of the resources, and lists
them in $2 as "Styleable attr"). The libraries' compiled code reads them (androidx.core reads
R.styleable.ColorStateListItem_android_lStar); on a newer Android, as under Robolectric, they work.
  rpatch.py <folder of the generated R.java files> <removed-attrs.txt>
"""
import os
import re
import sys

ATTRS = {"lStar": 0x01010647}  # android.R.attr values of API 31 and later

removed = [line.split() for line in open(sys.argv[2]) if line.strip()]
for folder, _, files in os.walk(sys.argv[1]):
    if "R.java" not in files:
        continue
    path = os.path.join(folder, "R.java")
    text = open(path, encoding="utf-8").read()
    for styleable, attr in removed:
        array = re.search(r"(public static final int\[\] %s\s*=\s*\{)([^}]*)(\};)" % re.escape(styleable), text)
        if not array or "%s_android_%s" % (styleable, attr) in text:
            continue
        ids = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", array.group(2))]
        fields = re.findall(r"public static final int %s_(\w+)\s*=\s*(\d+);" % re.escape(styleable), text)
        names = {int(index): name for name, index in fields}
        entries = sorted([(value, names.get(i)) for i, value in enumerate(ids)] + [(ATTRS[attr], "android_" + attr)])
        text = text[:array.start(2)] + ", ".join("0x%08x" % v for v, _ in entries) + text[array.end(2):]
        for index, (_, name) in enumerate(entries):
            if name is None:
                continue
            field = "public static final int %s_%s" % (styleable, name)
            if re.search(re.escape(field) + r"\s*=", text):
                text = re.sub(re.escape(field) + r"\s*=\s*\d+;", field + " = %d;" % index, text)
            else:
                head = array.group(1)
                text = text.replace(head, "%s = %d;\n        %s" % (field, index, head), 1)
    with open(path, "w", encoding="utf-8") as out:
        out.write(text)
