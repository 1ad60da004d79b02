# rewrites the lock list in ../pom.xml (the dependency lines after the lock comment) from lock.txt
import re,subprocess,os
os.chdir(os.path.dirname(os.path.abspath(__file__)))
deps=subprocess.run(['python3','genlock.py','lock.txt'],capture_output=True,text=True,check=True).stdout
s=open('../pom.xml').read()
mark='import BOMs that are not served). -->\n'
a=s.index(mark)+len(mark); b=s.index('  </dependencies>\n\n  <build>')
open('../pom.xml','w').write(s[:a]+deps+s[b:])
