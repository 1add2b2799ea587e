// Stand-in for SendGrid's v3 API: node stubs/sendgrid-api.js <api key>
const pfx = require('fs').readFileSync(__dirname + '/sendgrid.p12');
require('https').createServer({pfx, passphrase: 'sendgrid'}, (req, res) => {
    let body = '';
    req.on('data', data => body += data).on('end', () => {
        const ok = req.url == '/v3/mail/send' && req.headers.authorization == 'Bearer ' + process.argv[2];
        if (ok) console.log(body);
        res.writeHead(ok ? 202 : 401).end();
    });
}).listen(443, () => console.log('ready'));
process.stdin.on('end', process.exit).resume();
